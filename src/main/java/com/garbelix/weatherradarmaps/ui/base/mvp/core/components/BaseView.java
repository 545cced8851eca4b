/*
 * Implemented by BasePresenter, not by screens; BaseFragment calls attachView after creating it
 * and detachView in onDestroyView.
 */
package com.garbelix.weatherradarmaps.ui.base.mvp.core.components;

import android.content.Context;

/**
 * What a screen's fragment asks of its presenter: attach when the views are ready, detach when they
 * go.
 */
public interface BaseView {
    void attachView(Context context);

    void detachView();
}

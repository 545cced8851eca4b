package com.garbelix.weatherradarmaps.ui.base.mvp.core.components;

import android.content.Context;

/**
 * A screen's presenter. BaseFragment creates it from its class, hands it the fragment as its view,
 * then attaches it with the context; getView() is null before that and after detachView.
 */
public class BasePresenter<V> implements BaseView {
    protected Context context;
    /**
     * Package-private so BaseFragment, in the same package, can set it directly.
     */
    V view;

    @Override
    public void attachView(Context context) {
        this.context = context;
    }

    @Override
    public void detachView() {
        // Only the view is dropped; context stays set after detach.
        view = null;
    }

    public V getView() {
        return view;
    }
}

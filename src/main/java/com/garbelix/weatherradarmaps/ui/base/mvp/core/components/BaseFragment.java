/*
 * A fresh presenter is built each time the views are created, so it keeps no state across view
 * recreation. The bindings are undone in onDestroyView because a fragment can outlive its views.
 */
package com.garbelix.weatherradarmaps.ui.base.mvp.core.components;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A screen built from getLayoutId(): its views are bound, its presenter is created from
 * getPresenterClass() and attached, then onViewCreated(View) (which creates adapters) and
 * setupViews() (which attaches them) run. When the views go, the presenter is detached and the
 * views unbound.
 */
public abstract class BaseFragment<P extends BaseView> extends Fragment {
    private P presenter;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    protected abstract Class<? extends BasePresenter> getPresenterClass();

    /**
     * A one-argument hook, separate from Fragment's onViewCreated(View, Bundle), which the
     * framework still calls after onCreateView returns.
     */
    public void onViewCreated(View view) {
    }

    public void setupViews() {
    }

    public void showProgress() {
    }

    public void hideProgress() {
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        try {
            // The presenter class needs an accessible no-argument constructor; otherwise the
            // reflective call fails and is rethrown as IllegalStateException.
            BasePresenter<Object> created = getPresenterClass().getDeclaredConstructor().newInstance();
            created.view = this;
            presenter = (P) created;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The presenter has its context before onViewCreated and setupViews, so both may call into
        // it.
        presenter.attachView(getContext());
        onViewCreated(view);
        setupViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) presenter.detachView();
        if (unbinder != null) unbinder.unbind();
        // Nulling it keeps a second onDestroyView from unbinding twice, which ButterKnife rejects
        // with IllegalStateException.
        unbinder = null;
        super.onDestroyView();
    }
}

/*
 * Base fragment that owns a presenter for the life of its view. onCreateView creates the
 * presenter, inflates and binds the layout, then runs initView, initData, initListener and
 * loadData in that order. onDestroyView detaches the presenter and unbinds the views.
 */
package com.raldadex.cp.ssc4.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BasePresenterFragment<P extends BasePresenter> extends Fragment {
    protected P mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter is created first so that every hook below can use it. It is created anew
        // each time the view is rebuilt.
        mPresenter = createPresenter();
        View view = inflater.inflate(provideContentViewId(), container, false);
        // Binding comes before initView so that the bound fields are already set when it runs.
        ButterKnife.bind(this, view);
        initView(view);
        initData();
        initListener();
        // loadData runs last, once the views and listeners are ready to receive its result.
        loadData();
        return view;
    }

    public void initView(View view) {
    }

    public void initData() {
    }

    public void initListener() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching drops the presenter's subscriptions, so no answer reaches a view that is gone.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        ButterKnife.unbind(this);
    }

    protected abstract int provideContentViewId();

    protected abstract void loadData();

    protected abstract P createPresenter();
}

package com.raldadex.cp.ssc4.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.raldadex.cp.ssc4.R;

public class CPWebViewFragment$$ViewBinder<T extends CPWebViewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.viewTitleBar = finder.findRequiredView(source, R.id.lay_title_bar, "field 'viewTitleBar'");
        target.lay_loading = finder.castView(finder.findRequiredView(source,R.id.lay_loading,"field 'lay_loading'"),R.id.lay_loading,"field 'lay_loading'");
        target.viewLoadFail = finder.findRequiredView(source, R.id.lay_load_fail, "field 'viewLoadFail'");
        target.mTvReload = finder.castView(finder.findRequiredView(source, R.id.layoutReload, "field 'mTvReload'"), R.id.layoutReload, "field 'mTvReload'");
        target.txtLoadFailed = finder.castView(finder.findRequiredView(source, R.id.txtLoadFailed, "field 'txtLoadFailed'"), R.id.txtLoadFailed, "field 'txtLoadFailed'");
        target.tv_author = finder.castView(finder.findRequiredView(source, R.id.tv_author, "field 'tv_author'"),R.id.tv_author,"field 'tv_author'");
        target.mPbLoading = finder.castView(finder.findRequiredView(source, R.id.pb_loading, "field 'mPbLoading'"), R.id.pb_loading, "field 'mPbLoading'");
        target.mWvContent = finder.castView(finder.findRequiredView(source, R.id.webview, "field 'mWvContent'"), R.id.webview, "field 'mWvContent'");
        View view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.viewTitleBar = null;
        target.lay_loading=null;
        target.viewLoadFail = null;
        target.mTvReload = null;
        target.txtLoadFailed = null;
        target.tv_author=null;
        target.mPbLoading = null;
        target.mWvContent = null;
    }
}

/*
 * Wires a Single_news_Fragment's list, pull-to-refresh layout and loading view from the inflated
 * layout into its fields on bind, and clears them on unbind.
 */
package com.raldadex.cp.ssc4.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.raldadex.cp.ssc4.R;
import com.raldadex.cp.ssc4.widget.CommonLoadingView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class Single_news_Fragment$$ViewBinder<T extends Single_news_Fragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required, so a layout lacking recycler, refresh_layout or loadingView fails
     * here instead of leaving a null field; castView converts each view to the field's declared
     * type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'mRecyclerView'"), R.id.recycler, "field 'mRecyclerView'");
        target.refreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
        target.loadingView = finder.castView((View) finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'"), R.id.loadingView, "field 'loadingView'");
    }

    /**
     * Drops all three view references so the fragment keeps no views once its layout is gone.
     */
    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.refreshLayout = null;
        target.loadingView = null;
    }
}

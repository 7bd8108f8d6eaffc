/*
 * Connects four views of the news list layout to Zx_news_Fragment: the loading view, the
 * RecyclerView, the pull-to-refresh layout and the title TextView. bind looks each one up by id
 * and casts it to the field's type, and unbind sets all four fields to null.
 */
package com.raldadex.cp.ssc4.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldadex.cp.ssc4.R;
import com.raldadex.cp.ssc4.widget.CommonLoadingView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class Zx_news_Fragment$$ViewBinder<T extends Zx_news_Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    // The id recycler goes into the field mRecyclerView. The description string carries the field
    // name, so a missing view is reported by field.
    view = finder.findRequiredView(source, R.id.recycler, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    // This tv_title belongs to the fragment layout. The item rows have their own tv_title, which
    // MyAdapter sets.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  @Override
  public void unbind(T target) {
    target.loadingView = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.tv_title = null;
  }
}

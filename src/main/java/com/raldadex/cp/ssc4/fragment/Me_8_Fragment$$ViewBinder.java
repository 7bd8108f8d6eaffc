/*
 * Assigns Me_8_Fragment's four view fields from its layout and clears them again. bind looks up
 * each ID as a required view and then casts it to the field's type. The quoted field name is used
 * only in the error raised when a view is missing or has the wrong type. unbind sets the same four
 * fields back to null so the fragment stops holding those views.
 */
package com.raldadex.cp.ssc4.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.raldadex.cp.ssc4.R;
import com.raldadex.cp.ssc4.widget.CommonLoadingView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class Me_8_Fragment$$ViewBinder<T extends Me_8_Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: a lookup that fails when the ID is absent, then a typed cast.
    view = finder.findRequiredView(source, R.id.framll, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.framll, "field 'frameLayout'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.home_recyclerview, "field 'home_recyclerview'");
    target.home_recyclerview = finder.castView(view, R.id.home_recyclerview, "field 'home_recyclerview'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
  }

  @Override
  public void unbind(T target) {
    target.frameLayout = null;
    target.refreshLayout = null;
    target.home_recyclerview = null;
    target.loadingView = null;
  }
}

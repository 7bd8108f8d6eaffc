/*
 * Binds the fragment's four view fields by finding each one by resource ID in the source view and
 * casting it to the field's type. It clears them all again on unbind.
 */
package com.raldadex.cp.ssc4.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.raldadex.cp.ssc4.R;

public class Plan_Fragment$$ViewBinder<T extends Plan_Fragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an ID is missing, so every ID here must be in the inflated layout.
   * The quoted string names the field in that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.home_recyclerview, "field 'home_recyclerview'");
    target.home_recyclerview = finder.castView(view, R.id.home_recyclerview, "field 'home_recyclerview'");
    view = finder.findRequiredView(source, R.id.kj_num, "field 'tv_currentkj'");
    target.tv_currentkj = finder.castView(view, R.id.kj_num, "field 'tv_currentkj'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
  }

  /**
   * Drops every view reference the target holds so the views can go once unbound.
   */
  @Override public void unbind(T target) {
    target.refreshLayout = null;
    target.home_recyclerview = null;
    target.tv_currentkj = null;
    target.loadingView = null;
  }
}

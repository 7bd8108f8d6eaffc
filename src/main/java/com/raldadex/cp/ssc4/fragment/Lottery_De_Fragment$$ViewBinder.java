/*
 * Binds the fragment's four view fields to their layout views and clears them again on unbind.
 * bind looks up each id in source, casts it to the field's declared type and stores it on the
 * target. unbind nulls the same four fields, so the fragment stops holding its views.
 */
package com.raldadex.cp.ssc4.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.raldadex.cp.ssc4.R;
import com.raldadex.cp.ssc4.widget.CommonLoadingView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class Lottery_De_Fragment$$ViewBinder<T extends Lottery_De_Fragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing any of these ids fails here rather than
   * leaving a field null. The text argument names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.home_recyclerview, "field 'home_recyclerview'");
    target.home_recyclerview = finder.castView(view, R.id.home_recyclerview, "field 'home_recyclerview'");
    view = finder.findRequiredView(source, R.id.float_iamge, "field 'float_iamge'");
    target.float_iamge = finder.castView(view, R.id.float_iamge, "field 'float_iamge'");
  }

  /**
   * Nulls exactly the fields that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.loadingView = null;
    target.refreshLayout = null;
    target.home_recyclerview = null;
    target.float_iamge = null;
  }
}

/*
 * Binds and unbinds the four view fields of Lottery_Fragment for ButterKnife: bind looks up each
 * view by id in source and casts it to the field's type, and unbind clears the same fields.
 */
package com.raldadex.cp.ssc4.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.raldadex.cp.ssc4.R;
import com.raldadex.cp.ssc4.widget.CommonLoadingView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class Lottery_Fragment$$ViewBinder<T extends Lottery_Fragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with a message naming the field when an id is absent, so the inflated
   * layout must contain all four ids.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.loadingView = (CommonLoadingView) finder.castView((View) finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'"), R.id.loadingView, "field 'loadingView'");
    target.refreshLayout = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
    target.home_recyclerview = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.home_recyclerview, "field 'home_recyclerview'"), R.id.home_recyclerview, "field 'home_recyclerview'");
    target.float_iamge = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.float_iamge, "field 'float_iamge'"), R.id.float_iamge, "field 'float_iamge'");
  }

  /**
   * Sets each bound field back to null so the fragment holds no views after unbinding; keep it in
   * step with bind.
   */
  @Override public void unbind(T target) {
    target.loadingView = null;
    target.refreshLayout = null;
    target.home_recyclerview = null;
    target.float_iamge = null;
  }
}

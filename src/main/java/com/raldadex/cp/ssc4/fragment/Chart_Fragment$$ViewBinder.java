/*
 * Looks up by id the six views the chart fragment needs and casts each into its matching field on
 * bind, then nulls every one of those fields on unbind. findRequiredView makes each view
 * mandatory, so a layout missing any of these ids fails at bind time with the quoted field name in
 * the message.
 */
package com.raldadex.cp.ssc4.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.raldadex.cp.ssc4.R;

public class Chart_Fragment$$ViewBinder<T extends Chart_Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.charter_bar_with_XYLabel, "field 'charterBar'");
    target.charterBar = finder.castView(view, R.id.charter_bar_with_XYLabel, "field 'charterBar'");
    view = finder.findRequiredView(source, R.id.charter_bar_XLabel, "field 'charterBarLabelX'");
    target.charterBarLabelX = finder.castView(view, R.id.charter_bar_XLabel, "field 'charterBarLabelX'");
    view = finder.findRequiredView(source, R.id.charter_bar_YLabel, "field 'charterBarYLabel'");
    target.charterBarYLabel = finder.castView(view, R.id.charter_bar_YLabel, "field 'charterBarYLabel'");
    view = finder.findRequiredView(source, R.id.scrollable_panel, "field 'scrollable_panel'");
    target.scrollable_panel = finder.castView(view, R.id.scrollable_panel, "field 'scrollable_panel'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
  }

  /**
   * Nulling the fields once the view goes away keeps the fragment from holding on to the old view
   * hierarchy; touching them afterwards would fail.
   */
  @Override public void unbind(T target) {
    target.refreshLayout = null;
    target.charterBar = null;
    target.charterBarLabelX = null;
    target.charterBarYLabel = null;
    target.scrollable_panel = null;
    target.loadingView = null;
  }
}

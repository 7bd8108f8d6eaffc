/*
 * Connects the seven clickable LinearLayouts of Wanfa_Fragment's layout to its fields of the same
 * names. bind looks up each id in the source view and casts it, and unbind sets all seven fields
 * back to null.
 */
package com.raldadex.cp.ssc4.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.raldadex.cp.ssc4.R;

public class Wanfa_Fragment$$ViewBinder<T extends Wanfa_Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws if its id is absent, so the layout must hold all seven rows
    // before bind can finish. The description string names the field in that error.
    view = finder.findRequiredView(source, R.id.introduce1, "field 'introduce1'");
    target.introduce1 = finder.castView(view, R.id.introduce1, "field 'introduce1'");
    view = finder.findRequiredView(source, R.id.introduce2, "field 'introduce2'");
    target.introduce2 = finder.castView(view, R.id.introduce2, "field 'introduce2'");
    view = finder.findRequiredView(source, R.id.introduce3, "field 'introduce3'");
    target.introduce3 = finder.castView(view, R.id.introduce3, "field 'introduce3'");
    view = finder.findRequiredView(source, R.id.skill1, "field 'skill1'");
    target.skill1 = finder.castView(view, R.id.skill1, "field 'skill1'");
    view = finder.findRequiredView(source, R.id.skill2, "field 'skill2'");
    target.skill2 = finder.castView(view, R.id.skill2, "field 'skill2'");
    view = finder.findRequiredView(source, R.id.skill3, "field 'skill3'");
    target.skill3 = finder.castView(view, R.id.skill3, "field 'skill3'");
    view = finder.findRequiredView(source, R.id.skill4, "field 'skill4'");
    target.skill4 = finder.castView(view, R.id.skill4, "field 'skill4'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the references to the views once they are unbound.
    target.introduce1 = null;
    target.introduce2 = null;
    target.introduce3 = null;
    target.skill1 = null;
    target.skill2 = null;
    target.skill3 = null;
    target.skill4 = null;
  }
}

/*
 * Looks up the view with id home_recyclerview in the source and stores it, cast to RecyclerView,
 * in the fragment's field on bind. Unbind sets that field back to null.
 */
package com.raldadex.cp.ssc4.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.raldadex.cp.ssc4.R;

public class Home_7_Fragment$$ViewBinder<T extends Home_7_Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.home_recyclerview, "field 'home_recyclerview'");
    target.home_recyclerview = (RecyclerView) finder.castView(view, R.id.home_recyclerview, "field 'home_recyclerview'");
  }

  @Override public void unbind(T target) {
    target.home_recyclerview = null;
  }
}

/*
 * Binds the fragment's RecyclerView field to the layout view rv_home when bind runs, and sets that
 * field back to null on unbind so the view is released.
 */
package com.raldadex.cp.ssc4.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.raldadex.cp.ssc4.R;

public class CaiZ_Fragment$$ViewBinder<T extends CaiZ_Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_home, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_home, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}

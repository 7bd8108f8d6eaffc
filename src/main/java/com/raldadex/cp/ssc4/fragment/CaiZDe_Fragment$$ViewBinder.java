/*
 * Binds the view with id rv_home in source to the target's mRecyclerView field, failing if that
 * view is absent, and clears the field again on unbind.
 */
package com.raldadex.cp.ssc4.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.raldadex.cp.ssc4.R;

public class CaiZDe_Fragment$$ViewBinder<T extends CaiZDe_Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_home, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_home, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}

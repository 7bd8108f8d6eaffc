/*
 * Binds the TextView with id tv_introduce from the source view into WanFa_de_Fragment's
 * tv_introduce field, failing if that view is missing, and unbind clears the field again.
 */
package com.raldadex.cp.ssc4.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldadex.cp.ssc4.R;

public class WanFa_de_Fragment$$ViewBinder<T extends WanFa_de_Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_introduce, "field 'tv_introduce'");
    target.tv_introduce = finder.castView(view, R.id.tv_introduce, "field 'tv_introduce'");
  }

  @Override
  public void unbind(T target) {
    target.tv_introduce = null;
  }
}

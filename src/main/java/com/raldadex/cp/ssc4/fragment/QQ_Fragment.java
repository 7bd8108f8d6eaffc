/*
 * Shows a fixed layout and nothing else: loadData does nothing and createPresenter returns null,
 * so the base class gets no presenter.
 */
package com.raldadex.cp.ssc4.fragment;

import com.raldadex.cp.ssc4.R;
import com.raldadex.cp.ssc4.base.BasePresenter;
import com.raldadex.cp.ssc4.base.BasePresenterFragment;

public class QQ_Fragment extends BasePresenterFragment {

    public QQ_Fragment() {
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_qq;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}

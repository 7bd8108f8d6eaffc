/*
 * Connects TrendFragment's tab strip and view pager to their views on bind and releases both on
 * unbind; both lookups are required, so a layout lacking tab_channel or vp_content fails at bind
 * time.
 */
package com.raldadex.cp.ssc4.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.raldadex.cp.ssc4.R;

import me.weyye.library.colortrackview.ColorTrackTabLayout;

public class TrendFragment$$ViewBinder<T extends TrendFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mTabChannel = finder.castView((View) finder.findRequiredView(source, R.id.tab_channel, "field 'mTabChannel'"), R.id.tab_channel, "field 'mTabChannel'");
        target.mVpContent = finder.castView((View) finder.findRequiredView(source, R.id.vp_content, "field 'mVpContent'"), R.id.vp_content, "field 'mVpContent'");
    }

    @Override
    public void unbind(T target) {
        target.mTabChannel = null;
        target.mVpContent = null;
    }
}

/*
 * Builds a tabbed pager whose pages are web pages. initData pairs each title in R.array.channel2
 * with the URL at the same position and creates a WebFragment for it. initListener gives those
 * fragments to a FragmentPagerAdapter and links the tabs to the pager. Tab titles and page count
 * both come from the same channels array, so they always match. initData must run before the pager
 * asks for pages, since the adapter reads channels and fragments.
 */
package com.raldadex.cp.ssc4.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.google.gson.Gson;
import com.raldadex.cp.ssc4.R;
import com.raldadex.cp.ssc4.base.BasePresenterFragment;
import com.raldadex.cp.ssc4.presenter.NewsListPresenter;
import com.raldadex.cp.ssc4.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import me.weyye.library.colortrackview.ColorTrackTabLayout;

/**
 * Tabbed pager of trend pages, one WebFragment per entry of R.array.channel2.
 */
public class TrendFragment extends BasePresenterFragment {
    private Gson mGson = new Gson();
    /**
     * Page URLs in channel order; index i serves the i-th title.
     */
    private List<String> list=new ArrayList<>();

    @Bind(R.id.tab_channel)
    ColorTrackTabLayout mTabChannel;
    @Bind(R.id.vp_content)
    ViewPager mVpContent;

    String[] channels;
    private List<Fragment> fragments;

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        list.add("http://m.78500.cn/zs/dlt/jiben.html");
        list.add("http://m.78500.cn/zs/ssq/jiben.html");
        list.add("http://m.78500.cn/zs/3d/kjfb.html");
        list.add("http://m.78500.cn/zs/p3/zonghe.html");
        list.add("http://m.78500.cn/zs/p5/");
        list.add("http://m.78500.cn/zs/seven/zonghe.html");
        list.add("http://m.78500.cn/zs/qlc/");

        channels = getResources().getStringArray(R.array.channel2);
        fragments = new ArrayList<>();
        // One page per title, read from list by the same index, so channel2 may hold at most the
        // seven URLs added above.
        for (int i = 0; i < channels.length; i++) {
            fragments.add(WebFragment.newInstance(list.get(i)));
        }
    }

    @Override
    public void initListener() {
        // The adapter calls getItem only for positions it has not yet attached, and it returns the
        // prebuilt fragment at that position.
        mVpContent.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return channels.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return channels[position];
            }
        });
        // Height 0 hides the selection indicator, and 30 dp of padding, converted to pixels, goes
        // on each side of every tab.
        mTabChannel.setSelectedTabIndicatorHeight(0);
        mTabChannel.setTabPaddingLeftAndRight(UIUtils.dip2Px(getActivity(), 30), UIUtils.dip2Px(getActivity(), 30));
        // Creates the tabs from the adapter's page titles, so the adapter must already be set.
        mTabChannel.setupWithViewPager(mVpContent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_new_lists;
    }

    /**
     * No presenter is created for this screen, and loadData below requests nothing.
     */
    @Override
    protected NewsListPresenter createPresenter() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



}

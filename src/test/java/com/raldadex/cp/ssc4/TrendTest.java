/*
 * Tests the 走势 tab: seven tabs whose selection pages the ViewPager to a WebFragment whose WebView
 * has loaded the chart URL at the same index. After AppTestSupport.rebuild the views are looked up
 * again, and each URL need only be among the pager's current children.
 */
package com.raldadex.cp.ssc4;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.raldadex.cp.ssc4.fragment.WebFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrendTest {
    /**
     * Indexed like the tab titles; each entry is the page expected for that tab.
     */
    private static final String[] URLS = {"http://m.78500.cn/zs/dlt/jiben.html", "http://m.78500.cn/zs/ssq/jiben.html",
            "http://m.78500.cn/zs/3d/kjfb.html", "http://m.78500.cn/zs/p3/zonghe.html", "http://m.78500.cn/zs/p5/",
            "http://m.78500.cn/zs/seven/zonghe.html", "http://m.78500.cn/zs/qlc/"};

    @Test
    public void eachTabShowsItsChartPage() {
        Fragment trend = AppTestSupport.openTab("走势");
        TabLayout tabs = (TabLayout) trend.getView().findViewById(R.id.tab_channel);
        ViewPager pager = (ViewPager) trend.getView().findViewById(R.id.vp_content);
        String[] titles = new String[tabs.getTabCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = String.valueOf(tabs.getTabAt(i).getText());
        }
        assertArrayEquals(new String[]{"大乐透", "双色球", "福彩3D", "排列3", "排列5", "七星彩", "七乐彩"}, titles);
        for (int i = URLS.length - 1; i >= 0; i--) {
            tabs.getTabAt(i).select();
            // Idling lets the pager's fragment work run before its state is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            // getItem must return the instance the pager attached, since its view has to sit in
            // this pager.
            Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            assertEquals(WebFragment.class, page.getClass());
            assertSame(pager, page.getView().getParent());
            // The tab title serves as the failure message.
            assertEquals(titles[i], URLS[i], shadowOf((WebView) page.getView()).getLastLoadedUrl());
        }

        AppTestSupport.rebuild(trend);
        // Re-read after the rebuild, because the earlier references point at replaced views.
        tabs = (TabLayout) trend.getView().findViewById(R.id.tab_channel);
        pager = (ViewPager) trend.getView().findViewById(R.id.vp_content);
        for (int i = 0; i < URLS.length; i++) {
            tabs.getTabAt(i).select();
            shadowOf(Looper.getMainLooper()).idle();
            List<String> shown = new ArrayList<>();
            // Every child is cast to WebView, so each page's root view must be one; offscreen
            // neighbours are children too, hence the membership check.
            for (int c = 0; c < pager.getChildCount(); c++) {
                shown.add(shadowOf((WebView) pager.getChildAt(c)).getLastLoadedUrl());
            }
            assertTrue(titles[i], shown.contains(URLS[i]));
        }
    }
}

/*
 * Drives the home tab's item list through Robolectric, tapping positions and checking what each
 * one opens. Each tap scrolls the item into view, clicks it, and follows the activity it started.
 * Most positions must open a CommonActivity hosting a web fragment with a given title and loaded
 * URL. Position 6 must open a chart fragment, and position 5 must start nothing. The chart tap is
 * repeated after AppTestSupport.rebuild, so the tab must still route correctly once its fragment
 * is rebuilt.
 */
package com.raldadex.cp.ssc4;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.raldadex.cp.ssc4.activity.CommonActivity;
import com.raldadex.cp.ssc4.fragment.CPWebViewFragment;
import com.raldadex.cp.ssc4.fragment.Chart_Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static final String ZHCW = "http://m.zhcw.com/kaijiang/index.jsp";

    @Test
    public void eachTapOpensItsPage() {
        AppTestSupport.server();
        Fragment home = AppTestSupport.openTab("首页");
        assertWebPage(tap(home, 0), "资讯", "http://m.310win.com/Trade/Info/ArticleList.aspx?articleType=0");
        assertWebPage(tap(home, 1), "彩票竞猜", "http://www.sporttery.cn/wap/fb/");
        assertWebPage(tap(home, 3), "图表走势", "http://m.310win.com/chart/ChartIndex.aspx?from=m");
        assertWebPage(tap(home, 4), "开奖", "http://m.310win.com/Trade/DrawInfo/DrawInfoMain.aspx");
        // Position 5 is clicked directly rather than through tap, since no activity is expected
        // and there would be nothing to follow.
        holder(home, 5).itemView.performClick();
        assertNull(shadowOf(home.getActivity()).getNextStartedActivity());
        CommonActivity chart = tap(home, 6);
        assertEquals("赛车pk10", chart.getTitle());
        assertEquals(Chart_Fragment.class, chart.getSupportFragmentManager().findFragmentById(R.id.fl_content).getClass());
        assertWebPage(tap(home, 9), "双色球", ZHCW);
        assertWebPage(tap(home, 12), "广东快乐10分", "https://m.500.com/datachart/gdklsf/jb.html");
        assertWebPage(tap(home, 13), "七乐彩", ZHCW);

        AppTestSupport.rebuild(home);
        assertEquals("赛车pk10", tap(home, 6).getTitle());
    }

    private RecyclerView.ViewHolder holder(Fragment home, int position) {
        RecyclerView list = (RecyclerView) home.getView().findViewById(R.id.home_recyclerview);
        // Scrolling only requests a layout; idling the main looper runs it, so the holder for this
        // position is bound before it is looked up.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    private CommonActivity tap(Fragment home, int position) {
        holder(home, position).itemView.performClick();
        return AppTestSupport.follow(home.getActivity());
    }

    private void assertWebPage(CommonActivity page, String title, String url) {
        assertEquals(title, page.getTitle());
        CPWebViewFragment web = (CPWebViewFragment) page.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // The URL is read from the shadow of the fragment's WebView, which records the last URL
        // handed to it.
        assertEquals(url, shadowOf((WebView) web.getView().findViewById(R.id.webview)).getLastLoadedUrl());
    }
}

/*
 * Walks every tab of MainActivity forwards and then backwards, checking each tab's title and the
 * class of the fragment filed under that title as its tag. It also checks that only the selected
 * fragment is visible. The second pass requires the same fragment instance and view as the first,
 * so switching tabs must hide and show fragments rather than recreate them.
 */
package com.raldadex.cp.ssc4;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.raldadex.cp.ssc4.activity.MainActivity;
import com.raldadex.cp.ssc4.fragment.CaiZ_Fragment;
import com.raldadex.cp.ssc4.fragment.Home_7_Fragment;
import com.raldadex.cp.ssc4.fragment.Lottery_Fragment;
import com.raldadex.cp.ssc4.fragment.Me_8_Fragment;
import com.raldadex.cp.ssc4.fragment.Plan_Fragment;
import com.raldadex.cp.ssc4.fragment.Single_news_Fragment;
import com.raldadex.cp.ssc4.fragment.TrendFragment;
import com.raldadex.cp.ssc4.fragment.Wanfa_Fragment;
import com.raldadex.cp.ssc4.fragment.Zx_news_Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * TITLES and SCREENS are index-aligned; the three channel tabs at 5 to 7 share one fragment
     * class.
     */
    private static final String[] TITLES = {"首页", "开奖", "计划", "走势", "资讯", "足球", "篮球", "数字彩", "彩种", "玩法", "我的"};
    private static final Class<?>[] SCREENS = {Home_7_Fragment.class, Lottery_Fragment.class, Plan_Fragment.class,
            TrendFragment.class, Zx_news_Fragment.class, Single_news_Fragment.class, Single_news_Fragment.class,
            Single_news_Fragment.class, CaiZ_Fragment.class, Wanfa_Fragment.class, Me_8_Fragment.class};

    @Test
    public void everyTabOpensItsScreenAndKeepsIt() {
        AppTestSupport.server();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_main);
        FragmentManager fm = activity.getSupportFragmentManager();
        assertEquals(TITLES.length, tabs.getTabCount());
        Fragment[] opened = new Fragment[TITLES.length];
        View[] views = new View[TITLES.length];
        for (int i = 0; i < TITLES.length; i++) {
            assertEquals(TITLES[i], String.valueOf(tabs.getTabAt(i).getText()));
            tabs.getTabAt(i).select();
            // Idling runs the pending fragment transaction so the fragment can be found by tag.
            shadowOf(Looper.getMainLooper()).idle();
            opened[i] = fm.findFragmentByTag(TITLES[i]);
            views[i] = opened[i].getView();
            assertEquals(TITLES[i], SCREENS[i], opened[i].getClass());
            assertShownAlone(fm, i);
        }
        // The three shared fragments are told apart by their channel argument, which equals the
        // tab title.
        for (int i = 5; i <= 7; i++) {
            assertEquals(TITLES[i], opened[i].getArguments().getString("channel"));
        }
        for (int i = TITLES.length - 1; i >= 0; i--) {
            tabs.getTabAt(i).select();
            shadowOf(Looper.getMainLooper()).idle();
            assertSame(opened[i], fm.findFragmentByTag(TITLES[i]));
            assertSame(TITLES[i], views[i], opened[i].getView());
            assertShownAlone(fm, i);
        }
    }

    /**
     * Fragments not yet added return null and are skipped, so during the forward pass only tabs
     * already opened are checked.
     */
    private void assertShownAlone(FragmentManager fm, int shown) {
        for (int i = 0; i < TITLES.length; i++) {
            Fragment f = fm.findFragmentByTag(TITLES[i]);
            if (f != null) {
                // Passes only if the fragment is hidden exactly when it is not the selected tab.
                assertEquals(TITLES[i], i != shown, f.isHidden());
            }
        }
    }
}

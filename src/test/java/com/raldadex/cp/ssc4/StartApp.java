package com.raldadex.cp.ssc4;

import android.support.design.widget.TabLayout;

import com.raldadex.cp.ssc4.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start on this machine: starts the stand-in data server, points api.host at it,
 * launches MainActivity under Robolectric, selects the tab named by -Dtab (default 首页) and prints
 * what the screen shows. Run: mvn -q test -Dtest=StartApp [-Dtab=开奖]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppTestSupport.server();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_main);
        String tab = System.getProperty("tab", "首页");
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (tab.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
            }
        }
        long shown = System.currentTimeMillis() + 3000;
        AppTestSupport.idleUntil(() -> System.currentTimeMillis() > shown);
        System.out.println("== " + tab + " ==");
        for (String text : AppTestSupport.texts(activity.getWindow().getDecorView())) {
            System.out.println(text);
        }
        AppTestSupport.stopServer();
    }
}

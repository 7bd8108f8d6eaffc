package com.raldadex.cp.ssc4;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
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
        String tab = System.getProperty("tab", "首页");
        Activity activity = AppTestSupport.openTab(tab).getActivity();
        // The wait is three seconds of wall-clock time, so the screen's loads can finish before
        // its texts are printed.
        long shown = System.currentTimeMillis() + 3000;
        AppTestSupport.idleUntil(() -> System.currentTimeMillis() > shown);
        System.out.println("== " + tab + " ==");
        for (String text : AppTestSupport.texts(activity.getWindow().getDecorView())) {
            System.out.println(text);
        }
        AppTestSupport.stopServer();
    }
}

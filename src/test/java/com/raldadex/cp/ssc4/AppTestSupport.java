package com.raldadex.cp.ssc4;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldadex.cp.ssc4.activity.CommonActivity;
import com.raldadex.cp.ssc4.activity.MainActivity;
import com.raldadex.cp.ssc4.server.DataServer;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests and the start: the stand-in server, waiting for the main looper, and what a
 * screen shows.
 */
public class AppTestSupport {
    private static DataServer server;
    /**
     * Stays 0 until the first start. After that it holds the last port and survives stopServer, so
     * a restart reuses it.
     */
    private static int port;

    /** Starts the stand-in server (again on its last port) and points api.host at it. */
    public static DataServer server() {
        if (server == null) {
            server = DataServer.start(port);
            port = Integer.parseInt(server.url().replaceAll(".*:", ""));
        }
        // Set on every call because tests may clear or change api.host in between, and ApiRetrofit
        // reads it only when it is built.
        System.setProperty("api.host", server.url());
        return server;
    }

    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Starts the app and selects the tab with this title; returns that tab's fragment. */
    public static Fragment openTab(String title) {
        // A new MainActivity on each call; setup takes it through create, start and resume.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_main);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Every matching tab is selected. A title that matches no tab selects nothing, and the
            // lookup below then returns null.
            if (title.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
            }
        }
        // The tab's transaction is committed asynchronously; idling runs it before the lookup by
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag(title);
    }

    /** Opens the CommonActivity that the activity started last, as Android would. */
    public static CommonActivity follow(Activity from) {
        // Takes and removes the next started intent, so each call follows a different start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        CommonActivity activity = Robolectric.buildActivity(CommonActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Builds the fragment's view again while the fragment stays, as detaching and attaching it does. */
    public static void rebuild(Fragment fragment) {
        // commitNow runs each step at once, so the old view is gone before attach builds a new
        // one.
        fragment.getFragmentManager().beginTransaction().detach(fragment).commitNow();
        fragment.getFragmentManager().beginTransaction().attach(fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper for ms of real time, so that answers on their way arrive. */
    public static void settle(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        // The wait is capped by idleUntil's own limit, so an ms over 10000 stops after about 10 s.
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    /** Drags a finger dy pixels (down when positive) from the middle of the view. */
    public static void pull(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            // Four moves of a quarter each: a dy of 400 reaches 100, 200, 300 and 400 before the
            // finger lifts.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 4f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Idles the main looper until the condition holds or 10 s pass; returns the last result. */
    public static boolean idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // Checked again on return, so a condition met just at the timeout still counts.
            if (condition.call() || System.currentTimeMillis() > end) {
                return condition.call();
            }
            // Sleeps in real time so that the server and background threads get to answer.
            Thread.sleep(20);
        }
    }

    /** The texts of the shown TextViews under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Skips the whole subtree of a hidden view; empty texts are left out too.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}

/*
 * Robolectric tests of the 计划 tab that read the plan list straight from the test server, open the
 * tab through AppTestSupport, wait for the list to fill, and compare the draw board, card headers
 * and ball rows with that JSON. Other tests swap api.host to a private MockWebServer, or stop the
 * server to reach the retry button.
 */
package com.raldadex.cp.ssc4;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The h3000dp qualifier makes the screen tall enough for the list to lay out card position 3,
 * which the first test inspects.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class PlanTest {
    private static final String[] DOTS = {"dotOne", "dotTwo", "dotThree", "dotFour", "dotFive", "dotSix"};
    /**
     * These are the five ball rows of each card; container6 holds the 龙虎 row and is checked
     * separately.
     */
    private static final int[] ROWS = {R.id.container1, R.id.container2, R.id.container3, R.id.container4, R.id.container5};
    private static final int[] NUMBERS = {R.id.tv_number1, R.id.tv_number2, R.id.tv_number3, R.id.tv_number4, R.id.tv_number5, R.id.tv_number6};

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Joins dotOne to dotFive with single spaces and no trailing space, so values 3, 0, 7, 1, 9
     * give "3 0 7 1 9".
     */
    static String digits(JsonObject luck) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            sb.append(i > 0 ? " " : "").append(luck.get(DOTS[i]).getAsInt());
        }
        return sb.toString();
    }

    static int get(JsonObject o, String name) {
        return o.get(name).getAsInt();
    }

    @Test
    public void boardCardsRowsAndRefresh() throws Exception {
        JsonArray plans;
        try (InputStreamReader in = new InputStreamReader(new URL(AppTestSupport.server().url()
                + "/cqsscweb/luck/THistoryLuck/cqsscquerybettingreference6").openStream(), StandardCharsets.UTF_8)) {
            plans = JsonParser.parseReader(in).getAsJsonArray();
        }
        Fragment tab = AppTestSupport.openTab("计划");
        TextView board = (TextView) tab.getView().findViewById(R.id.kj_num);
        RecyclerView list = (RecyclerView) tab.getView().findViewById(R.id.home_recyclerview);
        // Requiring more than three attached children ensures positions 0 to 3 are bound before
        // they are read.
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == plans.size() && list.getChildCount() > 3));

        // Entry 0 is the period not yet drawn, so its header reads 推荐计划; entry 1 is the latest
        // draw and fills the board.
        JsonObject now = plans.get(0).getAsJsonObject().getAsJsonObject("historyLuck");
        JsonObject last = plans.get(1).getAsJsonObject().getAsJsonObject("historyLuck");
        assertEquals(last.get("periodsNum").getAsString() + "期开奖号码:" + digits(last) + " ", board.getText().toString());
        assertEquals(now.get("periodsNum").getAsString() + "期 推荐计划", text(list.getChildAt(0), R.id.tv_headername));

        JsonObject past = plans.get(3).getAsJsonObject();
        JsonObject luck = past.getAsJsonObject("historyLuck");
        View card = list.findViewHolderForAdapterPosition(3).itemView;
        assertEquals(luck.get("periodsNum").getAsString() + "期 开奖号码: " + digits(luck), text(card, R.id.tv_headername));
        JsonArray refs = past.getAsJsonArray("bettingReferences");
        for (int r = 0; r < 5; r++) {
            JsonObject b = refs.get(r).getAsJsonObject();
            View row = card.findViewById(ROWS[r]);
            // rankType 1 to 5 picks from 一二三四五, so 3 yields 第三球; any other value makes charAt
            // throw.
            assertEquals("第" + "一二三四五".charAt(get(b, "rankType") - 1) + "球", text(row, R.id.tv_rank));
            // Only 1 maps to 单 or 大; any other value expects 双 or 小.
            assertEquals(get(b, "singleType") == 1 ? "单" : "双", text(row, R.id.tv_single));
            assertEquals(get(b, "bigType") == 1 ? "大" : "小", text(row, R.id.tv_big));
            assertEquals(get(b, "numberStatus") == 1, row.findViewById(R.id.iv_betting).getVisibility() == View.VISIBLE);
            for (int k = 0; k < 6; k++) {
                TextView number = (TextView) row.findViewById(NUMBERS[k]);
                int dot = get(b, DOTS[k]);
                assertEquals(String.valueOf(dot), number.getText().toString());
                // Only the number equal to thisOpenNum uses the number2 background.
                assertEquals(dot == get(b, "thisOpenNum") ? R.mipmap.number2 : R.mipmap.number0, shadowOf(number.getBackground()).getCreatedFromResId());
            }
        }
        assertEquals("龙虎和".charAt(get(refs.get(5).getAsJsonObject(), "longHuType") - 1) + "", text(card.findViewById(R.id.container6), R.id.tv_longhu));

        // Blanking the board lets the later length check prove that the refresh rewrote it.
        board.setText("");
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) tab.getView().findViewById(R.id.refresh_layout);
        AppTestSupport.pull(refresh, 400);
        assertTrue(refresh.isRefreshing());
        assertTrue(AppTestSupport.idleUntil(() -> !refresh.isRefreshing() && board.length() > 0));
        // An unchanged count shows the refresh replaced the list instead of appending to it.
        assertEquals(plans.size(), list.getAdapter().getItemCount());
    }

    @Test
    public void twoPlansWithoutALastDrawLeaveTheBoardBlank() throws Exception {
        // Kept so the finally block can restore api.host for later tests.
        String host = AppTestSupport.server().url();
        MockWebServer mock = new MockWebServer();
        // Entry 1 has no historyLuck, so there is no last draw for the board, which must stay
        // empty.
        mock.enqueue(new MockResponse().setBody("[{\"historyLuck\":{\"id\":0,\"periodsNum\":201812120060},\"bettingReferences\":[]},{\"bettingReferences\":[]}]"));
        mock.start(InetAddress.getByName("127.0.0.1"), 0);
        // Set before openTab so the tab's request reaches this server.
        System.setProperty("api.host", "http://127.0.0.1:" + mock.getPort());
        try {
            Fragment tab = AppTestSupport.openTab("计划");
            RecyclerView list = (RecyclerView) tab.getView().findViewById(R.id.home_recyclerview);
            assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2));
            assertEquals("", text(tab.getView(), R.id.kj_num));
        } finally {
            System.setProperty("api.host", host);
            mock.shutdown();
        }
    }

    @Test
    public void errorOffersRetry() throws Exception {
        // Starting and then stopping the server makes the first request fail, so the retry
        // control, the loading view's second child, appears.
        AppTestSupport.server();
        AppTestSupport.stopServer();
        Fragment tab = AppTestSupport.openTab("计划");
        ViewGroup loading = (ViewGroup) tab.getView().findViewById(R.id.loadingView);
        View retry = loading.getChildAt(1);
        assertTrue(AppTestSupport.idleUntil(() -> retry.isShown()));
        // Restarted before the click so the retried load succeeds.
        AppTestSupport.server();
        retry.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> !loading.isShown()));
        assertTrue(text(tab.getView(), R.id.kj_num).contains("期开奖号码:"));
    }
}

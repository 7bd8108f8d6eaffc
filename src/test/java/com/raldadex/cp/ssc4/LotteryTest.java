/*
 * Exercises the draw-results tab and the history page it opens, fetching the same JSON files the
 * app reads from the test server to build the expected text. A tall screen qualifier keeps every
 * row laid out, so rows are looked up by adapter position without scrolling. The tab test checks
 * the header row and twelve code rows, blanks their issue labels, pulls to refresh, waits for the
 * labels to be refilled, then opens one row's history. Further tests cover plus-separated red and
 * blue balls and the retry label shown when loading fails.
 */
package com.raldadex.cp.ssc4;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raldadex.cp.ssc4.activity.CommonActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class LotteryTest {
    /**
     * CODES and NAMES are index-aligned: the displayed name at NAMES index i maps to the file
     * prefix at CODES index i, for example 排列三 to pl3.
     */
    private static final List<String> CODES = Arrays.asList("fc3d", "pl3", "shk3", "gd11x5", "pl5", "qxc", "fjk3", "nmgk3", "tjssc", "xjssc", "hljssc", "ynssc");
    private static final List<String> NAMES = Arrays.asList("福彩3D", "排列三", "上海快三", "广东11选5", "排列五", "七星彩", "福建快三", "内蒙古快三", "天津时时彩", "新疆时时彩", "黑龙江时时彩", "云南时时彩");

    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    /**
     * Reads the data array from a file on the test server; the tests take element 0 of a
     * code-1.json file as the latest draw and a code-20.json file as a twenty-draw history.
     */
    static JsonArray draws(String path) throws Exception {
        try (InputStreamReader in = new InputStreamReader(new URL(AppTestSupport.server().url() + "/" + path).openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("data");
        }
    }

    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Collects ball labels in child order, so a comparison also checks their order.
     */
    static List<String> balls(View row) {
        ViewGroup lay = (ViewGroup) row.findViewById(R.id.lay_hongqiu);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < lay.getChildCount(); i++) {
            out.add(((TextView) lay.getChildAt(i)).getText().toString());
        }
        return out;
    }

    /**
     * Opens CommonActivity directly with the extras a tapped row sends: type 20, the code's
     * twenty-draw file as url, and the code as czname.
     */
    static CommonActivity history(String code) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 20);
        bundle.putString("url", code + "-20.json");
        bundle.putString("czname", code);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class).putExtras(bundle).putExtra("title", "历史开奖");
        return Robolectric.buildActivity(CommonActivity.class, intent).setup().get();
    }

    /** Rows 1..12 under the cqssc item: one per code, each with its name, latest issue and balls. */
    static void checkRows(RecyclerView list) throws Exception {
        Set<String> shown = new HashSet<>();
        for (int p = 1; p <= CODES.size(); p++) {
            View row = row(list, p);
            String name = text(row, R.id.tv_name);
            // Set.add returns false for a repeat, so a name shown twice fails with that name as
            // the message.
            assertTrue(name, shown.add(name));
            JsonObject latest = draws(CODES.get(NAMES.indexOf(name)) + "-1.json").get(0).getAsJsonObject();
            assertEquals(latest.get("expect").getAsString() + "期", text(row, R.id.tv_time));
            assertEquals(Arrays.asList(latest.get("opencode").getAsString().split(",")), balls(row));
        }
        // Together with the uniqueness check, equality with NAMES proves each of the twelve names
        // appears exactly once.
        assertEquals(new HashSet<>(NAMES), shown);
    }

    @Test
    public void latestDrawsRefreshAndHistory() throws Exception {
        Fragment tab = AppTestSupport.openTab("开奖");
        RecyclerView list = (RecyclerView) tab.getView().findViewById(R.id.home_recyclerview);
        // 13 is the header row plus twelve code rows.
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 13 && list.getChildCount() == 13));
        StringBuilder kj = new StringBuilder();
        for (String n : draws("cqssc-1.json").get(0).getAsJsonObject().get("opencode").getAsString().split(",")) {
            // Each number is zero-padded to two digits and followed by a space, so an opencode of
            // 3,10 gives 03 10 with a trailing space.
            kj.append(String.format("%02d ", Integer.parseInt(n)));
        }
        assertEquals(kj.toString(), text(row(list, 0), R.id.kj_num));
        checkRows(list);

        // Blanking every issue label gives the wait below a signal: a row only has text again once
        // the refresh has rebound it.
        for (int p = 1; p <= 12; p++) {
            ((TextView) row(list, p).findViewById(R.id.tv_time)).setText("");
        }
        AppTestSupport.pull(tab.getView().findViewById(R.id.refresh_layout), 400);
        assertTrue(AppTestSupport.idleUntil(() -> {
            for (int p = 1; p <= 12; p++) {
                if (text(row(list, p), R.id.tv_time).isEmpty()) {
                    return false;
                }
            }
            return list.getAdapter().getItemCount() == 13;
        }));
        checkRows(list);

        View third = row(list, 3);
        // Maps the third row's displayed name back to its code, since the test does not assume
        // rows follow CODES order.
        String code = CODES.get(NAMES.indexOf(text(third, R.id.tv_name)));
        third.performClick();
        CommonActivity page = AppTestSupport.follow(tab.getActivity());
        Bundle extras = page.getIntent().getExtras();
        assertEquals(20, extras.getInt("type"));
        assertEquals(code + "-20.json", extras.getString("url"));
        assertEquals(code, extras.getString("czname"));
        RecyclerView drawList = (RecyclerView) page.findViewById(R.id.home_recyclerview);
        JsonArray expected = draws(code + "-20.json");
        assertTrue(AppTestSupport.idleUntil(() -> drawList.getChildCount() == 20));
        for (int i = 0; i < 20; i++) {
            JsonObject d = expected.get(i).getAsJsonObject();
            assertEquals(d.get("expect").getAsString() + "期", text(row(drawList, i), R.id.tv_time));
            assertEquals(Arrays.asList(d.get("opencode").getAsString().split(",")), balls(row(drawList, i)));
        }
    }

    @Test
    public void plusSplitsRedAndBlueBalls() throws Exception {
        RecyclerView list = (RecyclerView) history("dlt").findViewById(R.id.home_recyclerview);
        assertTrue(AppTestSupport.idleUntil(() -> list.getChildCount() == 20));
        // Splitting on the plus gives the red part before it and the blue part after it, for
        // example 01,02+03 gives red [01, 02] and blue [03].
        String[] parts = draws("dlt-20.json").get(0).getAsJsonObject().get("opencode").getAsString().split("\\+");
        List<String> red = Arrays.asList(parts[0].split(",")), blue = Arrays.asList(parts[1].split(","));
        ViewGroup lay = (ViewGroup) row(list, 0).findViewById(R.id.lay_hongqiu);
        assertEquals(red.size() + blue.size(), lay.getChildCount());
        for (int i = 0; i < lay.getChildCount(); i++) {
            TextView ball = (TextView) lay.getChildAt(i);
            // Children after the red count are blue: with two reds, child 2 is compared with
            // blue.get(0).
            boolean isRed = i < red.size();
            assertEquals(isRed ? red.get(i) : blue.get(i - red.size()), ball.getText().toString());
            assertEquals(isRed ? 0xffed2727 : 0xff3091d8, ball.getCurrentTextColor());
        }
        assertEquals("大乐透", text(row(list, 0), R.id.tv_name));
    }

    @Test
    public void errorOffersRetryThatAsksAgain() throws Exception {
        AppTestSupport.stopServer();
        CommonActivity page = history("cqssc");
        ViewGroup loading = (ViewGroup) page.findViewById(R.id.loadingView);
        TextView retry = (TextView) loading.getChildAt(1);
        assertTrue(AppTestSupport.idleUntil(() -> retry.isShown()));
        assertEquals("加载失败，点击重试", retry.getText().toString());
        retry.performClick();
        // Checked before idling: the click hides the retry label at once while the new request is
        // pending.
        assertFalse(retry.isShown());
        // The server is still stopped, so the second attempt fails and the label returns.
        assertTrue(AppTestSupport.idleUntil(() -> retry.isShown()));
        AppTestSupport.server();
        retry.performClick();
        RecyclerView list = (RecyclerView) page.findViewById(R.id.home_recyclerview);
        assertTrue(AppTestSupport.idleUntil(() -> !loading.isShown() && list.getAdapter().getItemCount() == 20));
    }
}

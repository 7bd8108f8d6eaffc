package com.raldadex.cp.ssc4;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raldadex.cp.ssc4.activity.CommonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChartTest {

    /**
     * Reads every cell text of one table row, and assumes each child is a TextView.
     */
    static List<String> cells(ViewGroup table, int row) {
        ViewGroup cells = (ViewGroup) table.getChildAt(row);
        List<String> out = new ArrayList<>();
        for (int c = 0; c < cells.getChildCount(); c++) {
            out.add(((TextView) cells.getChildAt(c)).getText().toString());
        }
        return out;
    }

    @Test
    public void homeTileShowsTableBarsAndRefreshes() throws Exception {
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        JsonObject pk10;
        // AppTestSupport.server also points api.host at this server, so the app and the test read
        // the same data.
        try (InputStreamReader in = new InputStreamReader(new URL(AppTestSupport.server().url()
                + "/bjsc.php?position=1&date=" + date).openStream(), StandardCharsets.UTF_8)) {
            pk10 = JsonParser.parseReader(in).getAsJsonObject();
        }
        String[] sum = pk10.get("sum").getAsString().split(",");
        JsonArray data = pk10.getAsJsonArray("data");

        Fragment home = AppTestSupport.openTab("首页");
        RecyclerView grid = (RecyclerView) home.getView().findViewById(R.id.home_recyclerview);
        // Waits until the tile at adapter position 6 is bound before clicking it.
        assertTrue(AppTestSupport.idleUntil(() -> grid.findViewHolderForAdapterPosition(6) != null));
        grid.findViewHolderForAdapterPosition(6).itemView.performClick();
        CommonActivity page = AppTestSupport.follow(home.getActivity());
        // Type 16 is the page CommonActivity builds with Chart_Fragment.newInstance("1").
        assertEquals(16, page.getIntent().getIntExtra("type", 0));
        ViewGroup table = (ViewGroup) ((ViewGroup) ((ViewGroup) page.findViewById(R.id.scrollable_panel)).getChildAt(0)).getChildAt(0);
        // The expected row count is one header row, one totals row and one row per draw.
        assertTrue(AppTestSupport.idleUntil(() -> table.getChildCount() == data.size() + 2));

        assertEquals(Arrays.asList("期号", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"), cells(table, 0));
        List<String> sums = new ArrayList<>(Arrays.asList(sum));
        sums.add(0, "累计次数");
        assertEquals(sums, cells(table, 1));
        for (int r = 0; r < data.size(); r++) {
            JsonObject draw = data.get(r).getAsJsonObject();
            // Each draw row holds its issue and then ten empty cells, with only the drawn number's
            // own column filled. A kj_num of 3, for example, puts "3" in cell 3.
            List<String> expected = new ArrayList<>(Arrays.asList(draw.get("issue").getAsString(), "", "", "", "", "", "", "", "", "", ""));
            expected.set(draw.get("kj_num").getAsInt(), draw.get("kj_num").getAsString());
            assertEquals(expected, cells(table, r + 2));
        }

        View bar = page.findViewById(R.id.charter_bar_with_XYLabel);
        List<float[]> bars = new ArrayList<>();
        // A Canvas subclass records each rectangle's edges and paint colour instead of drawing it.
        bar.draw(new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                bars.add(new float[]{left, top, right, bottom, paint.getColor()});
            }
        });
        float max = 0;
        for (String s : sum) {
            max = Math.max(max, Float.parseFloat(s));
        }
        // One bar per number, in the order 1 to 10.
        assertEquals(10, bars.size());
        int w = bar.getWidth(), h = bar.getHeight();
        for (int i = 0; i < 10; i++) {
            float[] b = bars.get(i);
            int colour = page.getResources().getColor(page.getResources().getIdentifier("num" + (i + 1) + "_color", "color", page.getPackageName()));
            assertEquals(colour, (int) b[4]);
            // Bar i spans the centre of its tenth of the width. With w = 1000 and i = 0, the point
            // 50 must lie between the bar's left and right edges.
            assertTrue(b[0] < w * (i + 0.5f) / 10 && w * (i + 0.5f) / 10 < b[2]);
            // Every bar rests on the bottom of the view.
            assertEquals(h, b[3], 0.5);
            // Bar height is its total divided by the largest total, times the view height. So the
            // bar with the most hits fills the full height.
            assertEquals("bar " + (i + 1), h * Float.parseFloat(sum[i]) / max, b[3] - b[1], 0.5);
        }

        SwipeRefreshLayout refresh = (SwipeRefreshLayout) page.findViewById(R.id.refresh_layout);
        // A 400 px downward drag starts a refresh.
        AppTestSupport.pull(refresh, 400);
        assertTrue(refresh.isRefreshing());
        assertTrue(AppTestSupport.idleUntil(() -> !refresh.isRefreshing()));
        // After a refresh the row count is unchanged, so rows are replaced, not appended.
        assertEquals(data.size() + 2, table.getChildCount());
    }

    @Test
    public void unreachableServerOffersRetry() throws Exception {
        AppTestSupport.server();
        // Starting and then stopping leaves api.host pointing at a port where nothing listens.
        AppTestSupport.stopServer();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class).putExtra("type", 16).putExtra("title", "赛车pk10");
        CommonActivity page = Robolectric.buildActivity(CommonActivity.class, intent).setup().get();
        ViewGroup loading = (ViewGroup) page.findViewById(R.id.loadingView);
        // Child 1 is the retry text, the second view CommonLoadingView adds.
        View retry = loading.getChildAt(1);
        assertTrue(AppTestSupport.idleUntil(() -> retry.isShown()));
        // The server restarts on its last port, so the api.host already in use works again.
        AppTestSupport.server();
        retry.performClick();
        ViewGroup table = (ViewGroup) ((ViewGroup) ((ViewGroup) page.findViewById(R.id.scrollable_panel)).getChildAt(0)).getChildAt(0);
        // Success means the overlay is gone and the table has at least one draw row.
        assertTrue(AppTestSupport.idleUntil(() -> !loading.isShown() && table.getChildCount() > 2));
    }
}

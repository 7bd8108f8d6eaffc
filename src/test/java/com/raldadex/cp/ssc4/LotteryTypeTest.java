/*
 * Checks the lottery-type grid against the server, building the expected names by reading region
 * and city ids from the caizhong asset and fetching each city's type list. The grid must show
 * every distinct name exactly once. Tapping one type must open a CommonActivity whose twenty draw
 * rows match the server's first page, with the loading dialog closed. A second test sends an
 * unknown czId and expects a network-error toast with the dialog closed.
 */
package com.raldadex.cp.ssc4;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.raldadex.cp.ssc4.activity.CommonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class LotteryTypeTest {

    @Test
    public void gridHoldsEachTypeOnceAndOpensItsDraws() throws Exception {
        List<String> expected = new ArrayList<>();
        JsonElement regions = JsonParser.parseReader(new InputStreamReader(RuntimeEnvironment.getApplication().getAssets().open("caizhong"), StandardCharsets.UTF_8));
        for (JsonElement region : regions.getAsJsonObject().getAsJsonArray("dataList")) {
            for (JsonElement city : region.getAsJsonObject().getAsJsonArray("city")) {
                // Names repeat across cities, so expected may hold duplicates; the TreeSet below
                // collapses and sorts them.
                expected.addAll(NewsTest.field(NewsTest.json("/clienth5.do?transactionType=300305&dqId=" + city.getAsJsonObject().get("dqId").getAsString()), "czname"));
            }
        }
        Fragment tab = AppTestSupport.openTab("彩种");
        RecyclerView grid = (RecyclerView) tab.getView().findViewById(R.id.rv_home);
        // The wait's result is not asserted; the equality check below reports a short or overfull
        // grid.
        AppTestSupport.idleUntil(() -> grid.getAdapter().getItemCount() >= expected.size());
        List<String> shown = NewsTest.rows(grid, R.id.tv_cz);
        // The tapped position is taken before sorting, because sorting reorders shown and the
        // index must match the grid.
        int tapped = shown.indexOf("双色球");
        Collections.sort(shown);
        // Comparing the sorted shown list with the sorted distinct names fails if any name is
        // missing or shown twice.
        assertEquals(new ArrayList<>(new TreeSet<>(expected)), shown);

        NewsTest.scrollTo(grid, tapped).itemView.performClick();
        CommonActivity page = AppTestSupport.follow(tab.getActivity());
        assertEquals("双色球", page.getTitle());
        assertEquals(2, page.getIntent().getIntExtra("type", 0));
        // The extras must carry type 2 and the type's id as a string; the draws request below is
        // built from the same czId.
        assertEquals("1", page.getIntent().getStringExtra("czId"));
        JsonElement draws = NewsTest.json("/clienth5.do?transactionType=300306&czId=1&pageNo=1&pageSize=20");
        RecyclerView list = (RecyclerView) page.findViewById(R.id.rv_home);
        AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals(prefixed("第", NewsTest.field(draws, "kjIssue"), "期"), NewsTest.rows(list, R.id.tv_qihao));
        assertEquals(prefixed("时间:", NewsTest.field(draws, "kjdate"), ""), NewsTest.rows(list, R.id.tv_date));
        assertEquals(prefixed("号码:", NewsTest.field(draws, "kjznum"), ""), NewsTest.rows(list, R.id.tv_num));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // After a rebuild the grid reloads; settling lets any extra load land, so a duplicate
        // append would show up in the comparison.
        AppTestSupport.rebuild(tab);
        RecyclerView rebuilt = (RecyclerView) tab.getView().findViewById(R.id.rv_home);
        AppTestSupport.idleUntil(() -> rebuilt.getAdapter().getItemCount() >= expected.size());
        AppTestSupport.settle(500);
        shown = NewsTest.rows(rebuilt, R.id.tv_cz);
        Collections.sort(shown);
        assertEquals(new ArrayList<>(new TreeSet<>(expected)), shown);
    }

    /**
     * Wraps each value in fixed text, for example (第, [5], 期) gives [第5期].
     */
    private static List<String> prefixed(String before, List<String> values, String after) {
        List<String> out = new ArrayList<>();
        for (String v : values) {
            out.add(before + v + after);
        }
        return out;
    }

    @Test
    public void unknownTypeToastsAndClosesTheDialog() throws Exception {
        AppTestSupport.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class)
                .putExtra("type", 2).putExtra("czId", "999").putExtra("title", "未知");
        Robolectric.buildActivity(CommonActivity.class, intent).setup();
        AppTestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("网络异常请稍后重试！", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}

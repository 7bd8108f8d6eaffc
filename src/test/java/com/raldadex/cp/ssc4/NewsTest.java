/*
 * Tests the news tab and the three channel tabs against the test server, and provides json, field,
 * scrollTo and rows, which LotteryTypeTest also uses. Expected values come from fetching the same
 * pages the app requests. A negative pull distance loads the next page and a positive one
 * refreshes. Two tests point the api.host system property at a MockWebServer, either to control
 * responses or to prove no request is sent. Each restores the old host in finally, so later tests
 * reach the usual server again.
 */
package com.raldadex.cp.ssc4;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.raldadex.cp.ssc4.activity.CommonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * Reads a server response as a JSON tree; the path is appended to the server URL as is, so it
     * must start with a slash.
     */
    static JsonElement json(String path) throws Exception {
        try (InputStreamReader in = new InputStreamReader(new URL(AppTestSupport.server().url() + path).openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in);
        }
    }

    /** One member of every item of a list, or of an object's dataList. */
    static List<String> field(JsonElement list, String name) {
        List<String> out = new ArrayList<>();
        // A bare array is used directly; otherwise the object must have a dataList array. Each
        // item must hold the member, since a missing one throws.
        for (JsonElement e : list.isJsonArray() ? list.getAsJsonArray() : list.getAsJsonObject().getAsJsonArray("dataList")) {
            out.add(e.getAsJsonObject().get(name).getAsString());
        }
        return out;
    }

    static RecyclerView.ViewHolder scrollTo(RecyclerView rv, int position) {
        // Idling runs the layout the scroll requests, so the holder at position is bound when
        // looked up.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position);
    }

    /** The text of view id in every row, each row scrolled into view. */
    static List<String> rows(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        // Each row is scrolled to first because only laid-out rows have holders.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(((TextView) scrollTo(rv, i).itemView.findViewById(id)).getText().toString());
        }
        return out;
    }

    static String loadedUrl(CommonActivity page) {
        return shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void newsPagesAppendRefreshAndOpen() throws Exception {
        String page = "/clienth5.do?transactionType=8050&pageSize=20&pageNo=";
        List<String> page1 = field(json(page + 1), "title");
        List<String> both = new ArrayList<>(page1);
        both.addAll(field(json(page + 2), "title"));
        Fragment news = AppTestSupport.openTab("资讯");
        RecyclerView rv = (RecyclerView) news.getView().findViewById(R.id.recycler);
        AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 20);
        assertEquals(page1, rows(rv, R.id.tv_title));

        // Pulling up by 300 loads page 2, appended after page 1 for 40 titles.
        AppTestSupport.pull(news.getView().findViewById(R.id.refresh_layout), -300);
        AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 40);
        assertEquals(both, rows(rv, R.id.tv_title));

        scrollTo(rv, 0);
        // Pulling down from the top refreshes, replacing the 40 rows with page 1 only.
        AppTestSupport.pull(news.getView().findViewById(R.id.refresh_layout), 300);
        AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 20);
        assertEquals(page1, rows(rv, R.id.tv_title));

        scrollTo(rv, 3).itemView.performClick();
        CommonActivity web = AppTestSupport.follow(news.getActivity());
        assertEquals(4, web.getIntent().getIntExtra("type", 0));
        // Row 3 must open a type 4 page loading the url of the fourth item on page 1.
        assertEquals(field(json(page + 1), "url").get(3), loadedUrl(web));
    }

    @Test
    public void pullsPastPageTenLeaveLoadMoreWorking() throws Exception {
        Fragment news = AppTestSupport.openTab("资讯");
        RecyclerView rv = (RecyclerView) news.getView().findViewById(R.id.recycler);
        View refresh = news.getView().findViewById(R.id.refresh_layout);
        AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 20);
        // Ten load-more pulls, for pages 2 to 11; their results are not asserted, only that later
        // paging still works.
        for (int pull = 2; pull <= 11; pull++) {
            scrollTo(rv, rv.getAdapter().getItemCount() - 1);
            AppTestSupport.pull(refresh, -300);
            // Settling and idling gives each load time to finish before the next pull.
            AppTestSupport.settle(300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        scrollTo(rv, 0);
        AppTestSupport.pull(refresh, 300);
        // The refresh resets to 20 rows; the final pull from row 19 must then add exactly one
        // page.
        AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 20);
        scrollTo(rv, 19);
        AppTestSupport.pull(refresh, -300);
        assertTrue(AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 40));
    }

    @Test
    public void channelRefreshShowsTheImagesOfRowsThatHadNone() throws Exception {
        String host = AppTestSupport.server().url();
        // Held in a one-element array so the dispatcher reads the value current at each request.
        String[] image = {""};
        MockWebServer mock = new MockWebServer();
        mock.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every request, whatever its path, gets the same two items with the current image
                // value.
                return new MockResponse().setBody("[{\"image\":\"" + image[0] + "\",\"title\":\"t\"},{\"image\":\"" + image[0] + "\",\"title\":\"u\"}]");
            }
        });
        mock.start(InetAddress.getByName("127.0.0.1"), 0);
        // Points the app at the mock; this has to happen before the tab opens so its first load
        // goes there.
        System.setProperty("api.host", "http://127.0.0.1:" + mock.getPort());
        try {
            Fragment tab = AppTestSupport.openTab("篮球");
            RecyclerView rv = (RecyclerView) tab.getView().findViewById(R.id.recycler);
            assertTrue(AppTestSupport.idleUntil(() -> rv.getChildCount() == 2));
            // After this change the next response carries an image URL on the mock itself for both
            // rows.
            image[0] = "http://127.0.0.1:" + mock.getPort() + "/logo.png";
            AppTestSupport.pull(tab.getView().findViewById(R.id.refresh_layout), 300);
            // Both rows must now show their image views, so the refresh must rebind rows that were
            // already there.
            assertTrue(AppTestSupport.idleUntil(() -> rv.getChildCount() == 2
                    && rv.getChildAt(0).findViewById(R.id.iv_news).getVisibility() == View.VISIBLE
                    && rv.getChildAt(1).findViewById(R.id.iv_news).getVisibility() == View.VISIBLE));
        } finally {
            System.setProperty("api.host", host);
            mock.shutdown();
        }
    }

    @Test
    public void channelsShowTheirListsRefreshOnceAndOpen() throws Exception {
        // Each pair is a tab title and the path segment of its index.json on the server.
        String[][] channels = {{"足球", "football"}, {"篮球", "basketball"}, {"数字彩", "szc"}};
        for (String[] channel : channels) {
            JsonElement items = json("/discovery/news/" + channel[1] + "/index.json");
            Fragment tab = AppTestSupport.openTab(channel[0]);
            RecyclerView rv = (RecyclerView) tab.getView().findViewById(R.id.recycler);
            AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() > 0);
            assertEquals(field(items, "title"), rows(rv, R.id.tv_title));
            if (channel[1].equals("szc")) {
                // Counts onChanged calls so the wait can tell the refresh has delivered data,
                // since the titles are the same before and after.
                int[] changes = {0};
                rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        changes[0]++;
                    }
                });
                scrollTo(rv, 0);
                AppTestSupport.pull(tab.getView().findViewById(R.id.refresh_layout), 300);
                assertTrue(AppTestSupport.idleUntil(() -> changes[0] > 0));
                // Same titles after the refresh: the reload replaces the list instead of appending
                // to it.
                assertEquals(field(items, "title"), rows(rv, R.id.tv_title));

                scrollTo(rv, 2).itemView.performClick();
                CommonActivity web = AppTestSupport.follow(tab.getActivity());
                assertEquals(4, web.getIntent().getIntExtra("type", 0));
                assertEquals(field(items, "url").get(2), loadedUrl(web));
            }
        }
    }

    @Test
    public void channelOfflineToastsAndSendsNothing() throws Exception {
        String host = AppTestSupport.server().url();
        MockWebServer mock = new MockWebServer();
        mock.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("api.host", "http://127.0.0.1:" + mock.getPort());
        try {
            ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
            // With no active network the tab must show a toast instead of requesting.
            shadowOf(cm).setActiveNetworkInfo(null);
            AppTestSupport.openTab("足球");
            assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
            // takeRequest returns null after waiting one second only if no request arrived.
            assertNull(mock.takeRequest(1, TimeUnit.SECONDS));
        } finally {
            System.setProperty("api.host", host);
            mock.shutdown();
        }
    }
}

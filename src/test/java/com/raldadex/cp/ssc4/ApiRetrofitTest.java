package com.raldadex.cp.ssc4;

import com.raldadex.cp.ssc4.api.ApiRetrofit;
import com.raldadex.cp.ssc4.api.ApiService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.InetAddress;
import java.util.Collections;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;

public class ApiRetrofitTest {
    private final String host = System.getProperty("api.host");
    private final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void restore() throws Exception {
        if (host == null) {
            System.clearProperty("api.host");
        } else {
            System.setProperty("api.host", host);
        }
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.shutdown();
    }

    @Test
    public void apiHostReplacesSchemeHostAndPortAndKeepsThePath() throws Exception {
        System.setProperty("api.host", "http://127.0.0.1:" + server.getPort());
        server.enqueue(new MockResponse().setBody("[]"));
        server.enqueue(new MockResponse().setBody("{}"));
        ApiService api = ApiRetrofit.getInstance("https://m.159cai.com:8443/cai/").getApiService();
        api.getFootBallNewsList().toBlocking().first();
        assertEquals("/cai/discovery/news/football/index.json", server.takeRequest().getPath());
        api.getBjPk10CZs(Collections.singletonMap("position", "1")).toBlocking().first();
        assertEquals("/bjsc.php?position=1", server.takeRequest().getPath());
    }

    /** The local server stands in as HTTP proxy: its request line holds the whole URL the app asked for. */
    @Test
    public void withoutApiHostTheBaseUrlsHostIsAsked() throws Exception {
        System.clearProperty("api.host");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        server.enqueue(new MockResponse().setBody("[]"));
        ApiRetrofit.getInstance("http://m.159cai.com/").getApiService().getFootBallNewsList().toBlocking().first();
        assertEquals("GET http://m.159cai.com/discovery/news/football/index.json HTTP/1.1", server.takeRequest().getRequestLine());
    }
}

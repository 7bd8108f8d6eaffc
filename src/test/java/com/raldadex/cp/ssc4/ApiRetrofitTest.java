/*
 * Checks that, with api.host cleared, a request goes to the base URL's own host. The local mock
 * server is set as the HTTP proxy so it sees the full URL. The previous api.host and the proxy
 * settings are restored after each test.
 */
package com.raldadex.cp.ssc4;

import com.raldadex.cp.ssc4.api.ApiRetrofit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.InetAddress;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;

public class ApiRetrofitTest {
    /**
     * Captured before any test changes it, so restore can put back the outside value.
     */
    private final String host = System.getProperty("api.host");
    private final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws Exception {
        // Port 0 lets the system choose a free port.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void restore() throws Exception {
        if (host == null) {
            System.clearProperty("api.host");
        } else {
            System.setProperty("api.host", host);
        }
        // The proxy settings are cleared so that later tests connect directly again.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.shutdown();
    }

    /** The local server stands in as HTTP proxy: its request line holds the whole URL the app asked for. */
    @Test
    public void withoutApiHostTheBaseUrlsHostIsAsked() throws Exception {
        System.clearProperty("api.host");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        server.enqueue(new MockResponse().setBody("[]"));
        // toBlocking().first() waits for the answer, so the request has reached the server before
        // takeRequest runs.
        ApiRetrofit.getInstance("http://m.159cai.com/").getApiService().getFootBallNewsList().toBlocking().first();
        // Shows that getFootBallNewsList asks for this path under the unchanged base host.
        assertEquals("GET http://m.159cai.com/discovery/news/football/index.json HTTP/1.1", server.takeRequest().getRequestLine());
    }
}

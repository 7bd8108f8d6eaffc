/*
 * Opens CommonActivity directly with type, url and title extras. Type 4 shows the page under a
 * title bar. Type 30 is used to drive the WebViewClient: a load error shows the failure layout,
 * and reload loads again only while a network is active. A non-http chat link opens the matching
 * app when its package is installed, or otherwise loads its download page.
 */
package com.raldadex.cp.ssc4;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.raldadex.cp.ssc4.activity.CommonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    private static final String URL = "http://m.zhcw.com/kaijiang/index.jsp";

    /**
     * setup runs the activity through create, start and resume, and idling the main looper runs
     * the work it posted before any assertion.
     */
    private CommonActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class)
                .putExtra("type", type).putExtra("url", URL).putExtra("title", "资讯");
        CommonActivity page = Robolectric.buildActivity(CommonActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void pageLoadsItsUrlUnderTitleBarAndBackFinishes() {
        CommonActivity page = open(4);
        assertEquals(URL, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(page.findViewById(R.id.lay_title_bar).isShown());
        // The bar reads 攻略资讯 although the extra says 资讯.
        assertEquals("攻略资讯", ((TextView) page.findViewById(R.id.tv_author)).getText().toString());
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void reloadAfterFailureNeedsNetwork() {
        CommonActivity page = open(30);
        WebView web = (WebView) page.findViewById(R.id.webview);
        // -2 is WebViewClient.ERROR_HOST_LOOKUP.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR_INTERNET_DISCONNECTED", URL);
        assertEquals(View.VISIBLE, page.findViewById(R.id.lay_load_fail).getVisibility());
        // Loading about:blank marks the last URL, so the offline click below can be shown not to
        // reload.
        web.loadUrl("about:blank");
        ConnectivityManager cm = (ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the device look offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        page.findViewById(R.id.layoutReload).performClick();
        assertEquals("网络不可用,请检查后再重试", ShadowToast.getTextOfLatestToast());
        assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
        // Restoring the saved network info lets the next click reload the page URL.
        shadowOf(cm).setActiveNetworkInfo(online);
        page.findViewById(R.id.layoutReload).performClick();
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void nonHttpLinkOpensQQOrItsDownloadPage() {
        CommonActivity page = open(30);
        WebView web = (WebView) page.findViewById(R.id.webview);
        WebViewClient client = shadowOf(web).getWebViewClient();
        String chat = "mqqwpa://im/chat?chat_type=wpa&uin=1";
        // With no package installed, the client consumes the link, loads the download page and
        // shows a toast.
        assertTrue(client.shouldOverrideUrlLoading(web, chat));
        assertEquals("https://im.qq.com/immobile/index.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast());
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Once com.tencent.mobileqq is installed, the same link starts an ACTION_VIEW activity
        // with the link as its data.
        shadowOf(page.getPackageManager()).installPackage(qq);
        assertTrue(client.shouldOverrideUrlLoading(web, chat));
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(chat, intent.getDataString());
    }
}

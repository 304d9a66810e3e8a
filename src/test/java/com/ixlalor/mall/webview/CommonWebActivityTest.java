package com.ixlalor.mall.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.webkit.WebView;

import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.util.UrlHelper;
import com.ixlalor.mall.webview.jsbridge.OnePlusClientBaseJS;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A store web page in CommonWebActivity, opened the way the app opens links (CommonWebActivity.openUrl): a page on the
 * domain white list is loaded and its JS bridge reaches the native side (title bar, device info); a host outside the
 * white list is replaced by the store's own page.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonWebActivityTest {

  @BeforeClass
  public static void startServer() {
    AppRun.prepare();
  }

  private static WebView page(CommonWebActivity activity) {
    WebView webView = activity.getWebFragment().getActiveWebView();
    assertTrue("page load", AppRun.waitFor(() -> shadowOf(webView).getLastLoadedUrl() != null, 5000));
    return webView;
  }

  @Test
  public void storePageLoadsItsBridgeReachesTheAppAndOtherHostsAreReplaced() throws Exception {
    String page = "https://www.shopvendor.example/event/summer";
    CommonWebActivity activity = AppRun.launch(CommonWebActivity.createWebIntent(RuntimeEnvironment.getApplication(), page, "", "", ""));
    WebView webView = page(activity);
    assertEquals(page + "?from=storeapp", shadowOf(webView).getLastLoadedUrl());
    // the white-list rule pages rest on: a subdomain passes; a look-alike host or plain http becomes the store's page
    UrlHelper urls = UrlHelper.Companion.getInstance();
    assertEquals("https://m.shopvendor.example/a", urls.resolveUrl("https://m.shopvendor.example/a"));
    assertEquals(urls.getBaseUrl(), urls.resolveUrl("https://evilshopvendor.example/a"));
    assertEquals(urls.getBaseUrl(), urls.resolveUrl("https://shopvendor.example.evil.example/a"));
    assertEquals(urls.getBaseUrl(), urls.resolveUrl("http://www.shopvendor.example/a"));

    OnePlusClientBaseJS bridge = (OnePlusClientBaseJS) shadowOf(webView).getJavascriptInterface("OnePlusClientBaseJS");
    assertNotNull("bridge registered under the name the page calls", bridge);
    bridge.setTitle("{\"title\":\"Summer sale\"}");
    assertTrue("title bar shows the page's title",
        AppRun.waitFor(() -> AppRun.findText(webView.getRootView(), "Summer sale") != null, 5000));
    assertEquals(Build.MODEL, new JSONObject(bridge.getInfo()).getString("model"));

    // the page opens a link on a host outside the domain white list: the new page shows the store's own page
    bridge.openWebViewActivity("https://pages.elsewhere.example/offer");
    Intent[] next = new Intent[1];
    assertTrue(AppRun.waitFor(() -> (next[0] = AppRun.nextStarted()) != null, 5000));
    WebView other = page(AppRun.launch(next[0]));
    assertEquals(UrlHelper.Companion.getInstance().getBaseUrl(), shadowOf(other).getLastLoadedUrl());
  }
}

package com.ixlalor.mall.offlinepkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.webview.CommonWebActivity;
import com.ixlalor.stubserver.StoreServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Offline web packages served to a page: when the offline switch config says the packages come from the package SDK
 * (isOnlyGetConfig), the main screen starts it; it asks its host (the setting offlinepkg.host, unset: the server of
 * mall.server.url) for the active packages, downloads and installs one, and the store page's web client answers a
 * request for a file the package lists from the package (the query left aside) and leaves any other file to the
 * network.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflinePackageServeTest {

  @BeforeClass
  public static void startServer() {
    StoreServer server = AppRun.server();
    AppRun.prepare();
    server.serveConfigAs("oneplus_store_offline_config_eu.json", "oneplus_store_offline_config_eu_sdk.json");
  }

  @AfterClass
  public static void settingsBack() {
    AppRun.server().serveConfigAs("oneplus_store_offline_config_eu.json", null);
  }

  private static WebResourceRequest get(String url) {
    return new WebResourceRequest() {
      @Override public Uri getUrl() { return Uri.parse(url); }
      @Override public boolean isForMainFrame() { return false; }
      @Override public boolean isRedirect() { return false; }
      @Override public boolean hasGesture() { return false; }
      @Override public String getMethod() { return "GET"; }
      @Override public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
    };
  }

  @Test
  public void aFileOfTheInstalledPackageIsServedFromItAndOthersGoToTheNetwork() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // the device is online (the package SDK asks for an internet-capable network first)
    ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
    NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
    shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), online);
    AppRun.startMain();
    File installed = new File(app.getFilesDir(), "offline_pkg/7/app.js");
    boolean isInstalled = AppRun.waitFor(installed::isFile, 20000);
    String requests = AppRun.server().requests().toString();
    assertTrue(requests, isInstalled);
    assertTrue(requests, requests.contains("/api/v1/offline-packages/active"));

    CommonWebActivity page = AppRun.launch(CommonWebActivity.createWebIntent(app, "https://www.shopvendor.example/uk/event/summer", "", "", ""));
    WebView webView = page.getWebFragment().getActiveWebView();
    assertTrue(AppRun.waitFor(() -> shadowOf(webView).getLastLoadedUrl() != null, 5000));
    WebViewClient client = shadowOf(webView).getWebViewClient();
    WebResourceResponse[] hit = new WebResourceResponse[1];
    assertTrue(AppRun.waitFor(() -> (hit[0] = client.shouldInterceptRequest(webView,
        get("https://www.shopvendor.example/uk/event/sdk/app.js?v=3"))) != null, 10000));
    assertEquals("application/javascript", hit[0].getMimeType());
    assertEquals("window.storeEvent = 'from package';\n", new String(hit[0].getData().readAllBytes(), StandardCharsets.UTF_8));
    assertEquals("max-age=600", hit[0].getResponseHeaders().get("Cache-Control"));
    assertNotNull(hit[0].getResponseHeaders().get("Access-Control-Allow-Origin"));

    assertNull("not in the package: the network", client.shouldInterceptRequest(webView,
        get("https://www.shopvendor.example/uk/event/sdk/other.js")));
  }
}

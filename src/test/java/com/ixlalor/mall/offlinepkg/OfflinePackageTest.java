package com.ixlalor.mall.offlinepkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.webview.CommonWebActivity;
import com.ixlalor.stubserver.StoreServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Offline web packages: the main screen starts the offline package manager, which reads the offline switch config,
 * the package config and the package info from the server, downloads the package, checks its MD5 and unpacks it into
 * the app's offline package folder; a package whose MD5 does not match is not installed. A web page's request for a file
 * the installed package holds (under the package's path on its host) is answered from the package.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflinePackageTest {

  @BeforeClass
  public static void startServer() {
    AppRun.prepare();
  }

  @Test
  public void mainScreenDownloadsAndInstallsTheStorePackage() throws Exception {
    StoreServer server = AppRun.server();
    Application app = RuntimeEnvironment.getApplication();
    AppRun.startMain();

    File page = new File(app.getFilesDir(), "offlinepacakge/work/store-event.zip/1/index.html");
    assertTrue(server.requests().toString(), AppRun.waitFor(page::isFile, 20000));
    String requests = server.requests().toString();
    assertTrue(requests, requests.contains("oneplus_store_offline_config_eu.json"));
    assertTrue(requests, requests.contains("/us/store-event.zip"));
    // a second package whose file does not match the MD5 in its config is downloaded but not installed
    File badZip = new File(app.getFilesDir(), "offlinepacakge/web/store-bad.zip/1/store-bad.zip");
    assertTrue(server.requests().toString(), AppRun.waitFor(badZip::isFile, 20000));
    assertFalse(AppRun.waitFor(() -> new File(app.getFilesDir(), "offlinepacakge/work/store-bad.zip/1").exists(), 3000));

    CommonWebActivity web = AppRun.launch(CommonWebActivity.createWebIntent(app, "https://www.shopvendor.example/us/event/summer", "", "", ""));
    WebView view = web.getWebFragment().getActiveWebView();
    assertTrue(AppRun.waitFor(() -> shadowOf(view).getLastLoadedUrl() != null, 5000));
    WebResourceResponse file = shadowOf(view).getWebViewClient().shouldInterceptRequest(view, new WebResourceRequest() {
      @Override public Uri getUrl() { return Uri.parse(server.baseUrl() + "us/event/app.js"); }
      @Override public boolean isForMainFrame() { return false; }
      @Override public boolean isRedirect() { return false; }
      @Override public boolean hasGesture() { return false; }
      @Override public String getMethod() { return "GET"; }
      @Override public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
    });
    assertTrue("served from the package", file != null);
    assertEquals("document.title = \"Summer sale\";\n", new String(file.getData().readAllBytes(), StandardCharsets.UTF_8));
  }
}

package com.platform.account.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;

import com.ixlalor.mall.AppRun;
import com.platform.account.webview.activity.AccountWebViewActivity;
import com.platform.account.webview.api.WebViewManager;
import com.platform.account.webview.api.config.WebViewConfig;
import com.platform.account.webview.fragment.AccountWebViewFragment;

import java.lang.reflect.Method;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * Account web page: the app's start sets up the account SDK, which sets up the account web container; the page the
 * SDK opens through WebViewManager shows in AccountWebViewActivity and loads from the replacement server. The page's
 * calls on its bridge reach the account interceptor (toast) and the WebPro executors (open activity on the white-listed
 * page; open app of an app that is not there fails), and each answer reaches the page's callback; a page off the
 * white list may not open activities.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountWebPageTest {

  @BeforeClass
  public static void prepare() {
    AppRun.prepare();
  }

  @Test
  public void accountPageLoadsAndItsCallsReachTheirHandlers() throws Exception {
    com.ixlalor.mall.view.MainActivity main = AppRun.startMain();
    while (AppRun.nextStarted() != null) {
      // activities the start opened before the page
    }
    String url = AppRun.server().baseUrl() + "web/account.html";
    int[] result = {Integer.MIN_VALUE};
    WebViewManager.getInstance().openWebView(main, new WebViewConfig(url, false, false, "trace-1"), null,
        (code, data) -> result[0] = code);
    Intent[] next = new Intent[1];
    assertTrue(AppRun.waitFor(() -> (next[0] = AppRun.nextStarted()) != null, 5000));
    ActivityController<AccountWebViewActivity> screen = Robolectric.buildActivity(AccountWebViewActivity.class, next[0]).setup();
    AccountWebViewActivity activity = screen.get();
    AccountWebViewFragment[] web = new AccountWebViewFragment[1];
    assertTrue(AppRun.waitFor(() -> (web[0] = (AccountWebViewFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.fragment_container_view)) != null && web[0].getWebView() != null, 5000));
    ShadowWebView page = shadowOf(web[0].getWebView());
    assertEquals(url, page.getLastLoadedUrl());

    Object bridge = page.getJavascriptInterface("HeytapJsApi");
    Method invoke = bridge.getClass().getMethod("invoke", String.class, String.class, String.class);
    invoke.setAccessible(true);

    invoke.invoke(bridge, "vip.makeToast", "{\"content\":\"Welcome back\"}", "onToast");
    assertTrue(AppRun.waitFor(() -> "Welcome back".equals(ShadowToast.getTextOfLatestToast()), 5000));
    assertTrue(AppRun.waitFor(() -> answered(page, "onToast", "\"code\":0"), 5000));

    invoke.invoke(bridge, "vip.startActivity",
        "{\"action\":\"android.settings.SETTINGS\",\"pkgName\":\"\",\"extra\":{\"from\":\"account\"}}", "onOpen");
    assertTrue(AppRun.waitFor(() -> (next[0] = AppRun.nextStarted()) != null, 5000));
    assertEquals("android.settings.SETTINGS", next[0].getAction());
    assertEquals("account", next[0].getStringExtra("from"));
    assertTrue(AppRun.waitFor(() -> answered(page, "onOpen", "\"code\":0"), 5000));

    invoke.invoke(bridge, "vip.openApp", "{\"pkgName\":\"com.example.absent\"}", "onApp");
    assertTrue(AppRun.waitFor(() -> answered(page, "onApp", "jump fail"), 5000));

    web[0].getWebView().loadUrl("https://elsewhere.example/account.html");
    invoke.invoke(bridge, "vip.startActivity", "{\"action\":\"android.settings.SETTINGS\"}", "onDenied");
    assertTrue(AppRun.waitFor(() -> answered(page, "onDenied", "\"code\":4003"), 5000));
    assertNull("a page off the white list opens nothing", AppRun.nextStarted());

    // Turning the screen recreates the page; its opener hears nothing until the page really ends.
    Configuration turned = new Configuration(activity.getResources().getConfiguration());
    turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
    screen.configurationChange(turned);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("no result on a configuration change", Integer.MIN_VALUE, result[0]);
    screen.pause().stop().destroy();
    assertEquals("the page's end is told once it really ends", 0, result[0]);
  }

  private static boolean answered(ShadowWebView page, String callback, String part) {
    String script = String.valueOf(page.getLastEvaluatedJavascript());
    return script.contains("window." + callback + "(") && script.contains(part);
  }
}

package com.ixlalor.mall.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.heytap.store.base.core.rxbus.RxBus;
import com.heytap.user.UserServiceHelper;
import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.webview.jsbridge.CmyAppJsBridge;
import com.ixlalor.mall.webview.jsbridge.OnePlusAnalyticsWebJs;
import com.ixlalor.mall.webview.jsbridge.OnePlusClientBaseJS;
import com.ixlalor.mall.webview.jsbridge.OnePlusClientDeviceJS;
import com.ixlalor.mall.webview.jsbridge.OnePlusClientStoreJS;
import com.ixlalor.mall.webview.jsbridge.OnePlusClientUiJS;
import com.ixlalor.mall.webview.jsbridge.OnePlusClientUserJS;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * A store web page the main screen opens: each JS interface the page calls reaches its native handler, and the
 * answers reach the page, as return values or as scripts the page is sent. The user interface answers no user while
 * signed out; the page's login call signs the test user in, the page reloads with the session and reads the user.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {

  @BeforeClass
  public static void prepare() {
    AppRun.prepareWithTestUser();
  }

  @Test
  public void pageCallsReachEachBridgeAndTheAnswersReachThePage() throws Exception {
    com.ixlalor.mall.view.MainActivity main = AppRun.startMain();
    while (AppRun.nextStarted() != null) {
      // activities the start opened before the page
    }
    CommonWebActivity.Companion.openUrl(main, "https://www.shopvendor.example/event/summer", "", "", "", false);
    Intent[] next = new Intent[1];
    assertTrue(AppRun.waitFor(() -> (next[0] = AppRun.nextStarted()) != null, 5000));
    CommonWebActivity activity = AppRun.launch(next[0]);
    WebView webView = activity.getWebFragment().getActiveWebView();
    ShadowWebView page = shadowOf(webView);
    assertTrue("page load", AppRun.waitFor(() -> page.getLastLoadedUrl() != null, 5000));
    for (String name : new String[] {"OnePlusClientBaseJS", "OnePlusClientStoreJS", "OnePlusClientUserJS",
        "OnePlusClientDeviceJS", "OnePlusClientErrorJS", "OnePlusClientUiJS", "OnePlusAnalyticsWebJs", "CMY_APP_JS_Bridge"}) {
      assertNotNull(name, page.getJavascriptInterface(name));
    }

    // user: nothing while signed out; the page's login call signs in, the page reloads and reads the user
    OnePlusClientUserJS user = (OnePlusClientUserJS) page.getJavascriptInterface("OnePlusClientUserJS");
    OnePlusClientBaseJS base = (OnePlusClientBaseJS) page.getJavascriptInterface("OnePlusClientBaseJS");
    assertEquals("", user.getUserName());
    assertEquals("", base.getToken());
    assertEquals("", base.getUserId());
    user.login();
    assertTrue("signed in", AppRun.waitFor(UserServiceHelper.INSTANCE::isLogin, 10000));
    assertTrue("reloaded with the session", AppRun.waitFor(() -> page.getReloadInvocations() == 1, 5000));
    assertEquals("Test User", user.getUserName());
    assertTrue(base.getToken(), base.getToken().startsWith("account-"));

    // store: the search history the page keeps
    OnePlusClientStoreJS store = (OnePlusClientStoreJS) page.getJavascriptInterface("OnePlusClientStoreJS");
    store.updateSearchHistory("earbuds");
    assertTrue(store.getSearchHistory(), store.getSearchHistory().contains("earbuds"));
    store.clearSearchHistory();
    assertFalse(store.getSearchHistory().contains("earbuds"));

    // ui and device: the page's message and a place it asks to navigate to are shown
    ((OnePlusClientUiJS) page.getJavascriptInterface("OnePlusClientUiJS")).showToast("Added to cart");
    assertTrue(AppRun.waitFor(() -> "Added to cart".equals(ShadowToast.getTextOfLatestToast()), 5000));
    ((OnePlusClientDeviceJS) page.getJavascriptInterface("OnePlusClientDeviceJS"))
        .openNavigationApp("{\"latitude\":\"51.5\",\"longitude\":\"-0.1\",\"destination\":\"Harbour Street 1\"}");
    assertTrue(AppRun.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Harbour Street 1"), 5000));

    // analytics: the page's event goes to the app's event tracking with its parameters
    ((OnePlusAnalyticsWebJs) page.getJavascriptInterface("OnePlusAnalyticsWebJs")).logEvent("web_banner_click", "{\"position\":2}");
    assertTrue(ShadowLog.getLogsForTag("AnalyticsHelper").stream()
        .anyMatch(log -> log.msg.contains("web_banner_click") && log.msg.contains("position=2")));

    // survey: the answered survey is told to the app under the page's type
    List<String> answered = new ArrayList<>();
    RxBus.Companion.get().receiveEvent("rx_event_nps_finish", String.class).subscribe(answered::add);
    ((CmyAppJsBridge) page.getJavascriptInterface("CMY_APP_JS_Bridge")).callUserAnswered();
    assertTrue(AppRun.waitFor(() -> answered.size() == 1, 5000));

    // a like the page tells comes back to the page as its user-action script
    base.userActionChanged("{\"liked\":true,\"likeNum\":5}");
    assertTrue(AppRun.waitFor(() -> String.valueOf(page.getLastEvaluatedJavascript())
        .startsWith("javascript:onePlusStoreClientUserActionChanged("), 5000));
    assertTrue(page.getLastEvaluatedJavascript(), page.getLastEvaluatedJavascript().contains("\"likeNum\":5"));

    // the page leaves its login step: it is told the login was cancelled and closes
    user.finishLoginPage();
    assertTrue(AppRun.waitFor(() -> "javascript:onePlusStoreClientLoginCancel()".equals(page.getLastEvaluatedJavascript()), 5000));
    // the page is on the web view the boot pooled, which closes by loading a blank page; the WebView here reports no
    // page loads, so the blank page's finish is told as a WebView tells it
    assertTrue(AppRun.waitFor(() -> "about:blank".equals(page.getLastLoadedUrl()), 5000));
    page.getWebViewClient().onPageFinished(webView, "about:blank");
    assertTrue(AppRun.waitFor(activity::isFinishing, 5000));
  }
}

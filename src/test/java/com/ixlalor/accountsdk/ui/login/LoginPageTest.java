package com.ixlalor.accountsdk.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.heytap.user.UserServiceHelper;
import com.ixlalor.accountsdk.R;
import com.ixlalor.accountsdk.ui.login.bridge.LoginBridge;
import com.ixlalor.mall.AppRun;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * H5 login page: on a device of the maker without its account app, the app signs in through the account SDK, whose
 * login entry opens LoginCommonActivity on the SDK's login page; the page's bridge calls reach the login bridge's
 * handlers (its toast, an unknown method answered 304), and the page's cancel leaves the app signed out; the page's
 * sign-in (LOGIN_SUCCESS with the token the account server gave) signs the app in, and the account entry then opens the
 * SDK's account page. With the setting account.web.url unset, the login page comes from the server of mall.server.url.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPageTest {

  @BeforeClass
  public static void prepare() {
    AppRun.prepare();
    ShadowBuild.setBrand("OnePlus");
  }

  @Test
  public void loginOpensTheLoginPageAndItsBridgeAnswers() throws Exception {
    AppRun.startMain();
    while (AppRun.nextStarted() != null) {
      // activities the start opened before the login
    }
    assertFalse("not signed in: the caller waits", UserServiceHelper.INSTANCE.handleTriggerLogin("test"));
    Intent[] next = new Intent[1];
    assertTrue(AppRun.waitFor(() -> (next[0] = AppRun.nextStarted()) != null, 5000));
    assertEquals(LoginCommonActivity.class.getName(), next[0].getComponent().getClassName());
    LoginCommonActivity login = AppRun.launch(next[0]);
    ShadowWebView page = shadowOf((android.webkit.WebView) login.findViewById(R.id.webview));
    assertEquals(AppRun.server().baseUrl() + "web/account/sdk/login", page.getLastLoadedUrl());
    try (InputStream served = new URL(page.getLastLoadedUrl()).openStream()) {
      assertTrue(new String(served.readAllBytes(), "UTF-8").contains("JSBridge.onSyncEvent"));
    }

    LoginBridge bridge = (LoginBridge) page.getJavascriptInterface("JSBridge");
    bridge.onSyncEvent("{\"method\":\"SHOW_TOAST\",\"params\":\"{\\\"toast\\\":\\\"Enter your password\\\"}\"}");
    assertTrue(AppRun.waitFor(() -> "Enter your password".equals(ShadowToast.getTextOfLatestToast()), 5000));
    assertTrue(bridge.onSyncEvent("{\"method\":\"NO_SUCH_METHOD\",\"params\":\"\"}").contains("304"));

    bridge.onSyncEvent("{\"method\":\"FINISH_LOGIN_PAGE\",\"params\":\"\"}");
    assertTrue(AppRun.waitFor(login::isFinishing, 5000));
    assertFalse(UserServiceHelper.INSTANCE.isLogin());

    // Signed in on the page: it signs the test user in at the account server and reports the token it got.
    assertFalse(UserServiceHelper.INSTANCE.handleTriggerLogin("test"));
    assertTrue(AppRun.waitFor(() -> (next[0] = AppRun.nextStarted()) != null, 5000));
    LoginCommonActivity again = AppRun.launch(next[0]);
    HttpURLConnection signIn = (HttpURLConnection) new URL(AppRun.server().baseUrl() + "account/signin").openConnection();
    signIn.setDoOutput(true);
    signIn.getOutputStream().write("user=tester".getBytes(StandardCharsets.UTF_8));
    String token = new JSONObject(new String(signIn.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
        .getJSONObject("data").getString("accessToken");
    JSONObject success = new JSONObject().put("token", token).put("info", new JSONObject().put("userName", "Test User").toString());
    ((LoginBridge) shadowOf((android.webkit.WebView) again.findViewById(R.id.webview)).getJavascriptInterface("JSBridge"))
        .onSyncEvent(new JSONObject().put("method", "LOGIN_SUCCESS").put("params", success.toString()).toString());
    assertTrue("signed in by the page", AppRun.waitFor(UserServiceHelper.INSTANCE::isLogin, 10000));
    assertEquals("Test User", UserServiceHelper.INSTANCE.getUserName());
    UserServiceHelper.INSTANCE.showAccountInfo(again);
    assertEquals(LoginCommonActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
  }
}

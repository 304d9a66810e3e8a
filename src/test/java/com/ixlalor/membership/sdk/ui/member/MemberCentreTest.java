package com.ixlalor.membership.sdk.ui.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.ixlalor.mall.AppEnvironment;
import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.config.BuildConfig;
import com.ixlalor.membership.sdk.OPMember;
import com.ixlalor.membership.sdk.base.bridge.BaseBridge;
import com.ixlalor.membership.sdk.config.OPMemberConfig;
import com.ixlalor.membership.sdk.data.bean.MemberIntentParams;
import com.ixlalor.membership.sdk.ui.member.bridge.MemberBridge;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The membership centre: the SDK set up as OpMemberInitHelper does at start, OPMember.loadCommonActivity opens
 * MemberActivity, and the page's JSBridge answers a call from the web page, an unknown method and calls of a
 * signed-out user. The Application class does not
 * compile yet, so the SDK is set up here the way MembershipSdkInitializer does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MemberCentreTest {

  @Test
  public void memberCentreOpensAndItsBridgeAnswers() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    String server = AppRun.server().baseUrl();
    OPMember.initConfig(new OPMemberConfig.Builder(app)
        .client(AppEnvironment.INSTANCE.getClientId())
        .deviceType(String.valueOf(BuildConfig.DEVICE_TYPE))
        .channel(AppEnvironment.INSTANCE.getFlavor())
        .baseUrl(AppEnvironment.INSTANCE.getServerUrl())
        .debugBaseUrl(AppEnvironment.INSTANCE.getServerUrl())
        .webUrl(AppEnvironment.INSTANCE.getServerUrl())
        .debugWebUrl(AppEnvironment.INSTANCE.getServerUrl())
        .openLog(false)
        .isPreRelease(true)
        .storeViewCode("in")
        .build());

    OPMember.getInstance().loadCommonActivity(app, "",
        new MemberIntentParams.Builder().setUrl(server + "membership/home").build());

    Intent started = AppRun.nextStarted();
    assertNotNull("MemberActivity started", started);
    assertEquals(MemberActivity.class.getName(), started.getComponent().getClassName());
    assertTrue(started.getStringExtra("baseUrl").startsWith(server + "membership/home"));

    MemberActivity activity = AppRun.launch(started);
    WebView webView = findWebView(activity.getWindow().getDecorView());
    assertNotNull("the member page's web view", webView);
    Object bridge = shadowOf(webView).getJavascriptInterface("JSBridge");
    assertTrue(bridge instanceof BaseBridge);

    JSONObject answer = new JSONObject(((BaseBridge) bridge).onSyncEvent("{\"method\":\"isPad\"}"));
    assertEquals("200", answer.getString("code"));
    assertEquals(false, new JSONObject(answer.getString("data")).getBoolean("isPad"));

    JSONObject unknown = new JSONObject(((BaseBridge) bridge).onSyncEvent("{\"method\":\"noSuchMethod\"}"));
    assertEquals("1001", unknown.getString("code"));
    // the same unknown method called asynchronously: the page's script gets the 1001 answer
    ((BaseBridge) bridge).onAsyncEvent("{\"method\":\"noSuchMethod\",\"callback\":\"onAnswer\"}");
    assertTrue(AppRun.waitFor(() -> String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).contains("1001"), 5000));

    // calls that need a signed-in user while the sign-in stand-in says not signed in
    MemberBridge member = (MemberBridge) bridge;
    assertFalse(member.isLogin());
    assertEquals("", member.getAccountToken());
    assertEquals("", member.getUserId());
    assertNull(member.onSyncEvent("{\"method\":\"reqLogin\",\"callback\":\"onLogin\"}"));
    AppRun.waitFor(() -> false, 500);
    assertNull("no screen opens and no token arrives", AppRun.nextStarted());
    assertEquals("", member.getAccountToken());
  }

  private static WebView findWebView(android.view.View view) {
    if (view instanceof WebView) {
      return (WebView) view;
    }
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        WebView found = findWebView(group.getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}

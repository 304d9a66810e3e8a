package com.ixlalor.membership.sdk.ui.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.heytap.store.base.core.util.json.Gsons;
import com.heytap.user.UserServiceHelper;
import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.network.response.ActionResponse;
import com.ixlalor.mall.view.MainActivity;
import com.ixlalor.membership.sdk.base.bridge.BaseBridge;
import com.ixlalor.membership.sdk.ui.member.bridge.MemberBridge;
import com.ixlalor.membership.sdk.ui.privacy.PrivacyActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The membership centre from the app's start: a MEMBER_SDK action of a signed-out user starts sign-in and no centre;
 * once the test user is signed in, the same action goes through OPMember (set up by MembershipSdkInitializer at start)
 * to MemberActivity, whose page's JSBridge answers a call, an unknown method (sync and async) and opens the privacy
 * page.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberCentreTest {

  @BeforeClass
  public static void prepare() {
    AppRun.prepare();
  }

  @Test
  public void memberCentreOpensFromItsActionAndItsBridgeAnswers() throws Exception {
    MainActivity main = AppRun.startMain();
    while (AppRun.nextStarted() != null) { }
    String server = AppRun.server().baseUrl();
    com.heytap.store.base.core.bean.ActionResponse action = Gsons.fromJson(
        "{\"type\":\"MEMBER_SDK\",\"uri\":\"" + server + "membership/home\"}",
        com.heytap.store.base.core.bean.ActionResponse.class);

    ActionResponse.Companion.createActionCallback(action, main).invoke();
    AppRun.waitFor(() -> false, 500);
    assertNull("signed out: no centre opens", AppRun.nextStarted());
    assertFalse(UserServiceHelper.INSTANCE.isLogin());

    assertTrue(AppRun.signIn());
    assertFalse(UserServiceHelper.INSTANCE.getToken().isEmpty());
    ActionResponse.Companion.createActionCallback(action, main).invoke();
    Intent[] next = new Intent[1];
    assertTrue(AppRun.waitFor(() -> (next[0] = AppRun.nextStarted()) != null, 5000));
    Intent started = next[0];
    assertEquals(MemberActivity.class.getName(), started.getComponent().getClassName());
    assertTrue(started.getStringExtra("baseUrl").startsWith(server + "membership/home"));

    MemberActivity activity = AppRun.launch(started);
    WebView webView = (WebView) AppRun.find(activity.getWindow().getDecorView(), v -> v instanceof WebView);
    assertNotNull("the member page's web view", webView);
    Object bridge = shadowOf(webView).getJavascriptInterface("JSBridge");
    assertTrue(bridge instanceof BaseBridge);

    JSONObject answer = new JSONObject(((BaseBridge) bridge).onSyncEvent("{\"method\":\"isPad\"}"));
    assertEquals("200", answer.getString("code"));
    assertEquals(false, new JSONObject(answer.getString("data")).getBoolean("isPad"));

    // an extra whose data list is empty: the app is answered as not there, not as an error
    JSONObject exist = new JSONObject(((BaseBridge) bridge).onSyncEvent(
        "{\"method\":\"checkAppExist\",\"params\":\"{\\\"extra\\\":{\\\"data\\\":[]}}\"}"));
    assertEquals("200", exist.getString("code"));
    assertFalse(new JSONObject(exist.getString("data")).getBoolean("isExist"));
    // the same empty list to start an activity: nothing to launch, answered as not launched
    JSONObject launch = new JSONObject(((BaseBridge) bridge).onSyncEvent(
        "{\"method\":\"startCommonActivity\",\"params\":\"{\\\"extra\\\":{\\\"data\\\":[]}}\"}"));
    assertEquals("200", launch.getString("code"));
    assertFalse(new JSONObject(launch.getString("data")).getBoolean("launch"));

    JSONObject unknown = new JSONObject(((BaseBridge) bridge).onSyncEvent("{\"method\":\"noSuchMethod\"}"));
    assertEquals("1001", unknown.getString("code"));
    // the same unknown method called asynchronously: the page's script gets the 1001 answer
    ((BaseBridge) bridge).onAsyncEvent("{\"method\":\"noSuchMethod\",\"callback\":\"onAnswer\"}");
    assertTrue(AppRun.waitFor(() -> String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).contains("1001"), 5000));

    MemberBridge member = (MemberBridge) bridge;
    assertTrue(member.isLogin());

    ((BaseBridge) bridge).onAsyncEvent("{\"method\":\"startPrivacyActivity\",\"params\":\"{\\\"url\\\":\\\""
        + server + "membership/privacy\\\"}\",\"callback\":\"onPrivacy\"}");
    assertTrue(AppRun.waitFor(() -> (next[0] = AppRun.nextStarted()) != null, 5000));
    assertEquals(PrivacyActivity.class.getName(), next[0].getComponent().getClassName());
    assertEquals(server + "membership/privacy", next[0].getStringExtra("privacy_url"));
    AppRun.launch(next[0]);
  }
}

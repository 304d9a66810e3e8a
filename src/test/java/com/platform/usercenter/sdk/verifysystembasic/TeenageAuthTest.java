/*
 * Checks teenage verification as the SDK starts it; the answers come back as Messages on a
 * main-looper Handler, and the test reads them from a list in arrival order. The flow runs first
 * signed out, then again after AppRun signs in. The second run checks the server request, the URL
 * the inner page loads, the open-web-page call and the answer to a cancel. Last it checks the
 * activity's generated members injector.
 */
package com.platform.usercenter.sdk.verifysystembasic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.heytap.webpro.jsapi.JsApiObject;
import com.ixlalor.mall.AppRun;
import com.platform.usercenter.sdk.verifysystembasic.opensdk.VerifyAgent;
import com.platform.usercenter.sdk.verifysystembasic.opensdk.impl.VerifyImpl;
import com.platform.usercenter.sdk.verifysystembasic.ui.TeenageAuthActivity;
import com.platform.usercenter.sdk.verifysystembasic.ui.TeenageAuthActivity_MembersInjector;
import com.platform.usercenter.sdk.verifysystembasic.ui.TeenageFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Teenage auth as the SDK starts it (startTeenageVerifyForResult): TeenageAuthActivity needs the signed-in account's
 * token; without one it answers "noToken" and closes, with one it asks the server for the child account page and shows
 * it in a bottom sheet (TeenagePanelFragment holding TeenageFragment); cancelling the sheet answers cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class TeenageAuthTest {

  /**
   * Holds copies of the answers in arrival order; result() takes them from the front.
   */
  private final List<Message> results = new ArrayList<>();
  /**
   * Given to the SDK as the reply target, so every answer passes through handleMessage on the main
   * looper.
   */
  private final Handler caller = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      // Copies the message, because the looper recycles the original once handleMessage returns.
      results.add(Message.obtain(msg));
    }
  };

  @BeforeClass
  public static void prepare() {
    // Sets up a test user, so that AppRun.signIn() later has an account to sign in with.
    AppRun.prepareWithTestUser();
  }

  /**
   * Sets up the SDK and starts teenage verification for app package com.example.game, scene s1 and
   * process token pt-t; it checks that the intent started is TeenageAuthActivity and then launches
   * it, and these values come back in the page URL.
   */
  private TeenageAuthActivity startTeenage() throws Exception {
    VerifyAgent.init(RuntimeEnvironment.getApplication(), false);
    new VerifyImpl().startTeenageVerifyForResult(RuntimeEnvironment.getApplication(), "com.example.game", "s1", "pt-t", caller);
    Intent intent = AppRun.nextStarted();
    assertEquals(TeenageAuthActivity.class.getName(), intent.getComponent().getClassName());
    return AppRun.launch(intent);
  }

  /**
   * Takes the oldest answer and reads its result string; with no answer queued it throws, so
   * callers wait for results first.
   */
  private String result() {
    return results.remove(0).getData().getString("KEY_REQUEST_INTENT_EXTRA_VERIFY_RESULT");
  }

  /**
   * Returns the first child fragment; a parent with no children throws, so callers check that
   * children exist first.
   */
  private static Fragment child(Fragment parent) {
    return parent.getChildFragmentManager().getFragments().get(0);
  }

  @Test
  public void signedOutAnswersNoTokenSignedInShowsTheServersPageInASheet() throws Exception {
    // The main screen is started first, so the SDK runs inside the started app.
    AppRun.startMain();
    TeenageAuthActivity signedOut = startTeenage();
    assertTrue(AppRun.waitFor(() -> !results.isEmpty(), 5000));
    String noToken = result();
    // With no token, the answer is a failure whose text names noToken, and the activity closes.
    assertTrue(noToken, noToken.contains("\"code\":\"VERIFY_RESULT_CODE_FAILED\"") && noToken.contains("noToken"));
    assertTrue(signedOut.isFinishing());

    assertTrue("signed in", AppRun.signIn());
    TeenageAuthActivity teenage = startTeenage();
    DialogFragment[] sheet = new DialogFragment[1];
    // Waits up to 10 s for three levels: the sheet tagged bottom_sheet, the panel inside it, and
    // the page inside the panel; a timeout prints the requests the server saw.
    assertTrue(AppRun.server().requests().toString(), AppRun.waitFor(() -> (sheet[0] =
        (DialogFragment) teenage.getSupportFragmentManager().findFragmentByTag("bottom_sheet")) != null
        && !sheet[0].getChildFragmentManager().getFragments().isEmpty()
        && !child(sheet[0]).getChildFragmentManager().getFragments().isEmpty(), 10000));
    assertTrue(AppRun.server().requests().contains("POST /api/verify-system/business-url"));
    // The business URL request asked for the child account page type.
    assertEquals("child.account.url", AppRun.server().lastParams("/api/verify-system/business-url").get("businessType"));
    TeenageFragment page = (TeenageFragment) child(child(sheet[0]));
    // The loaded URL is the server's page with appPkg, appScene and processToken set to the values
    // startTeenage passed.
    assertEquals(AppRun.server().baseUrl() + "verify/teenage.html?appPkg=com.example.game&appScene=s1&processToken=pt-t",
        shadowOf(page.mWebView).getLastLoadedUrl());
    // the page asks to open a web page with no "content" field: the web page still opens and nothing throws
    page.onOpenWebView(new JsApiObject("openWebView", new JSONObject()), result -> { });
    // The empty request still started the verification web page activity.
    Intent web = AppRun.nextStarted();
    assertEquals("com.platform.usercenter.sdk.verifysystembasic.ui.webview.VerifySysWebExtActivity", web.getComponent().getClassName());

    // Cancelling the sheet's dialog sends the cancel answer and finishes the activity.
    sheet[0].getDialog().cancel();
    assertTrue(AppRun.waitFor(() -> !results.isEmpty(), 2000));
    String cancelled = result();
    assertTrue(cancelled, cancelled.contains("\"code\":\"VERIFY_RESULT_CODE_CANCEL\""));
    assertTrue(teenage.isFinishing());

    // The activity's injector hands it both the factory provider and the factory it gives.
    TeenageAuthActivity other = new TeenageAuthActivity();
    // The same provider is passed for both arguments; the factory check passes only if the
    // provider gives the same factory instance on each get.
    TeenageAuthActivity_MembersInjector.create(teenage.mFactoryProvider, teenage.mFactoryProvider).injectMembers(other);
    assertSame(teenage.mFactoryProvider, other.mFactoryProvider);
    assertSame(teenage.mFactory, other.mFactory);
  }
}

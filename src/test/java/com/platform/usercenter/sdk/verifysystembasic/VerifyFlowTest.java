/*
 * Runs the verification flow under Robolectric with the plain Application class; the answers come
 * back as Messages on a main-looper Handler and are read from a list. Each flow test starts
 * verification with its own process token, launches the started intents by hand, and, where one
 * activity answers another, hands the result back itself. The server tokens pt-3 and pt-4 are
 * marked as needing a captcha before the flow starts. Further tests check the generated members
 * injectors, the IMSI answer for two SIM slots, and the envelope of a successful API call.
 */
package com.platform.usercenter.sdk.verifysystembasic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.ixlalor.mall.AppRun;
import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.basic.core.mvvm.BaseApiResponseAndErrorData;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponseAndError;
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessParamConfig;
import com.platform.usercenter.sdk.verifysystembasic.opensdk.VerifyAgent;
import com.platform.usercenter.sdk.verifysystembasic.di.VerifySystemAppInject;
import com.platform.usercenter.sdk.verifysystembasic.di.component.VerifySystemBasicComponent;
import com.platform.usercenter.sdk.verifysystembasic.ui.VerifySysMainFragment;
import com.platform.usercenter.sdk.verifysystembasic.ui.VerifySysMainFragment_MembersInjector;
import com.platform.usercenter.sdk.verifysystembasic.ui.VerifySystemBasicMainActivity;
import com.platform.usercenter.sdk.verifysystembasic.ui.VerifySystemBasicMainActivity_MembersInjector;
import com.platform.usercenter.sdk.verifysystembasic.ui.webview.VerifySysBasicWebExtFragment;
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.GetCaptchaExecutor;
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.GetCaptchaExecutor_MembersInjector;
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.GetSensitiveInfoExecutor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

import retrofit2.Response;

/**
 * The verification flow as a business starts it (VerifyAgent.startVerifyForResult): the SDK sets up its Dagger
 * graph and opens VerifySystemBasicMainActivity, whose main fragment asks the server for the client config of the
 * process token; with a page URL it opens the verification web page, with an error it hands the caller the error
 * through the Messenger and closes; when the server asks for a captcha first, the captcha dialog opens, and a passed
 * captcha asks again with its code. The page's get_sensitive_info call answers the IMSI of each SIM slot.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VerifyFlowTest {

  /**
   * Answers in arrival order; each test reads the first one.
   */
  private final List<Message> results = new ArrayList<>();
  /**
   * Given to the SDK as the reply target; every answer passes through handleMessage on the main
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
  public static void start() {
    // Runs once, so every test shares the same prepared app and test server.
    AppRun.prepare();
  }

  /**
   * Builds the business config with fixed type and ids; only the process token varies, and each
   * test uses a different one.
   */
  private static VerifyBusinessParamConfig param(String processToken) {
    return new VerifyBusinessParamConfig.Builder().operateType("VERIFY_TYPE")
        .businessId("b-1").requestCode("r-1").appId("app-1").processToken(processToken).create();
  }

  /**
   * Starts verification for the token, checks that the started intent opens
   * VerifySystemBasicMainActivity, and launches it, returning the activity so tests can check that
   * it finishes.
   */
  private Activity startVerify(String processToken) throws Exception {
    VerifyAgent.startVerifyForResult(RuntimeEnvironment.getApplication(), param(processToken), caller, false, null);
    Intent main = AppRun.nextStarted();
    assertEquals(VerifySystemBasicMainActivity.class.getName(), main.getComponent().getClassName());
    return AppRun.launch(main);
  }

  @Test
  public void processTokenOpensTheServersVerificationPage() throws Exception {
    startVerify("pt-1");
    Intent[] page = new Intent[1];
    // Waits up to 10 s for the client config reply to open the page; a timeout prints the requests
    // the server saw.
    assertTrue(AppRun.server().requests().toString(), AppRun.waitFor(() -> (page[0] = AppRun.nextStarted()) != null, 10000));
    assertEquals("com.platform.usercenter.sdk.verifysystembasic.ui.webview.VerifySysWebExtActivity",
        page[0].getComponent().getClassName());
    // The page URL is the server's page with the process token added as a query, here
    // processToken=pt-1.
    assertEquals(AppRun.server().baseUrl() + "verify/index.html?processToken=pt-1", page[0].getStringExtra("key_web_url"));
    assertTrue(AppRun.server().requests().contains("POST /api/verify-system/client-config"));
  }

  @Test
  public void leavingThePageAnswersCancelled() throws Exception {
    Activity main = startVerify("pt-2");
    Intent[] page = new Intent[1];
    assertTrue(AppRun.waitFor(() -> (page[0] = AppRun.nextStarted()) != null, 10000));
    // The page intent the main activity started is launched by hand to reach its web view.
    androidx.fragment.app.FragmentActivity web = AppRun.launch(page[0]);
    android.webkit.WebView view = ((VerifySysBasicWebExtFragment) web.getSupportFragmentManager()
        .findFragmentById(R.id.fragment_container_view)).mWebView;
    assertEquals(page[0].getStringExtra("key_web_url"), shadowOf(view).getLastLoadedUrl());
    // The web view's user agent ends with " account".
    assertTrue(view.getSettings().getUserAgentString().endsWith(" account"));
    // A back press on the page finishes it with a result that the main activity reads as
    // cancelled.
    web.getOnBackPressedDispatcher().onBackPressed();
    assertTrue(AppRun.waitFor(web::isFinishing, 2000));
    // The page's result code and intent are handed to the main activity as the answer to the page
    // intent.
    shadowOf(main).receiveResult(page[0], shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
    assertTrue(AppRun.waitFor(() -> !results.isEmpty(), 2000));
    String result = results.get(0).getData().getString("KEY_REQUEST_INTENT_EXTRA_VERIFY_RESULT");
    assertTrue(result, result.contains("\"code\":\"VERIFY_RESULT_CODE_CANCEL\""));
    // After sending the cancel answer, the main activity finishes as well.
    assertTrue(main.isFinishing());
  }

  @Test
  public void captchaAskedByTheServerOpensAndCancellingItAnswersCancelled() throws Exception {
    // Marks token pt-3 on the test server as needing a captcha, so the client config reply asks
    // for one first.
    AppRun.server().requireCaptcha("pt-3");
    VerifyAgent.startVerifyForResult(RuntimeEnvironment.getApplication(), param("pt-3"), caller, false, null);
    // Built with a controller, so the test can pause and resume the main activity around the
    // dialog.
    ActivityController<VerifySystemBasicMainActivity> main =
        Robolectric.buildActivity(VerifySystemBasicMainActivity.class, AppRun.nextStarted()).setup();
    Intent[] captcha = new Intent[1];
    assertTrue(AppRun.waitFor(() -> (captcha[0] = AppRun.nextStarted()) != null, 10000));
    // The captcha dialog is started with the captcha page URL from the test server.
    assertEquals("com.platform.usercenter.sdk.captcha.UCCaptchaDialogActivity3", captcha[0].getComponent().getClassName());
    assertEquals(AppRun.server().baseUrl() + "verify/captcha.html", captcha[0].getStringExtra("EXTRA_CAPTCHA_HTML"));

    Activity dialog = AppRun.launch(captcha[0]);
    // The main activity is paused while the dialog is in front and resumed after the dialog
    // finishes.
    main.pause();
    ((androidx.activity.ComponentActivity) dialog).getOnBackPressedDispatcher().onBackPressed();
    assertTrue(AppRun.waitFor(dialog::isFinishing, 2000));
    main.resume();
    // Closing the captcha with back gives the business a cancel answer.
    assertTrue(AppRun.waitFor(() -> !results.isEmpty(), 2000));
    String result = results.get(0).getData().getString("KEY_REQUEST_INTENT_EXTRA_VERIFY_RESULT");
    assertTrue(result, result.contains("\"code\":\"VERIFY_RESULT_CODE_CANCEL\""));
    assertTrue(main.get().isFinishing());
  }

  @Test
  public void passingTheCaptchaAsksAgainWithItsCodeAndOpensThePage() throws Exception {
    // Token pt-4 also needs a captcha; this time the captcha is passed.
    AppRun.server().requireCaptcha("pt-4");
    VerifyAgent.startVerifyForResult(RuntimeEnvironment.getApplication(), param("pt-4"), caller, false, null);
    ActivityController<VerifySystemBasicMainActivity> main =
        Robolectric.buildActivity(VerifySystemBasicMainActivity.class, AppRun.nextStarted()).setup();
    Intent[] next = new Intent[1];
    assertTrue(AppRun.waitFor(() -> (next[0] = AppRun.nextStarted()) != null, 10000));
    Activity dialog = AppRun.launch(next[0]);
    // As with pt-3, the main activity is paused while the dialog is in front.
    main.pause();
    // the captcha page reports a pass with its code
    ((com.platform.usercenter.sdk.captcha.UCVerifyCaptcha.UCCaptchaVerifyLisenter) dialog).onVerifySuccess("code-1");
    // A pass closes the dialog.
    assertTrue(AppRun.waitFor(dialog::isFinishing, 2000));
    main.resume();
    // After the pass the main activity asks again and opens the verification page.
    assertTrue(AppRun.waitFor(() -> (next[0] = AppRun.nextStarted()) != null, 10000));
    assertEquals("com.platform.usercenter.sdk.verifysystembasic.ui.webview.VerifySysWebExtActivity",
        next[0].getComponent().getClassName());
    // The second client config request carried the captcha code as captchaCode.
    assertEquals("code-1", AppRun.server().lastParams("/api/verify-system/client-config").get("captchaCode"));
  }

  @Test
  public void membersInjectorsHandTheirProvidersToTheInstance() throws Exception {
    VerifyAgent.init(RuntimeEnvironment.getApplication(), false);
    // A real component from the SDK's graph, which exists after init, is used to check the
    // injector's identity.
    VerifySystemBasicComponent component =
        VerifySystemAppInject.Companion.getApplicationComponent().provideVerifySystemBasicComponentFactory().create();
    ViewModelProvider.Factory factory = new ViewModelProvider.NewInstanceFactory();
    // The provider returns the same factory each time, so identity checks work on both the
    // provider and what it gives.
    Provider<ViewModelProvider.Factory> factories = () -> factory;

    VerifySystemBasicMainActivity main = new VerifySystemBasicMainActivity();
    // The injector stores the component the first provider gives, the provider itself, and the
    // factory the provider gives.
    VerifySystemBasicMainActivity_MembersInjector.create(() -> component, factories, factories).injectMembers(main);
    assertSame(component, main.mVerifySystemBasicComponent);
    assertSame(factories, main.mFactoryProvider);
    assertSame(factory, main.mFactory);

    VerifySysMainFragment fragment = new VerifySysMainFragment();
    VerifySysMainFragment_MembersInjector.create(factories).injectMembers(fragment);
    // The fragment's injector stores the factory that the provider gives.
    assertSame(factory, fragment.mFactory);

    GetCaptchaExecutor captcha = new GetCaptchaExecutor();
    GetCaptchaExecutor_MembersInjector.create(factories).injectMembers(captcha);
    // viewModelFactory is private, so reflection reads it to show that the provider itself was
    // stored.
    Field captchaFactory = GetCaptchaExecutor.class.getDeclaredField("viewModelFactory");
    captchaFactory.setAccessible(true);
    assertSame(factories, captchaFactory.get(captcha));
  }

  @Test
  public void sensitiveInfoAnswersTheImsiOfEachSimSlot() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    VerifyAgent.init(app, false);
    // Telephony is switched on so the executor can read SIM data.
    shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
    // Two active subscriptions: id 11 in slot 0 and id 12 in slot 1.
    shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
        SubscriptionInfoBuilder.newBuilder().setId(11).setSimSlotIndex(0).buildSubscriptionInfo(),
        SubscriptionInfoBuilder.newBuilder().setId(12).setSimSlotIndex(1).buildSubscriptionInfo());
    // Each subscription gets its own TelephonyManager whose subscriber id ends in its id, e.g. id
    // 11 gives 404000000000011.
    for (int subId = 11; subId <= 12; subId++) {
      TelephonyManager sim = Shadow.newInstanceOf(TelephonyManager.class);
      shadowOf(sim).setSubscriberId("4040000000000" + subId);
      shadowOf(app.getSystemService(TelephonyManager.class)).setTelephonyManagerForSubscriptionId(subId, sim);
    }
    // The page activity is launched directly with a URL; no main activity or process token is
    // involved.
    androidx.fragment.app.FragmentActivity page = AppRun.launch(new Intent().setClassName(app,
            "com.platform.usercenter.sdk.verifysystembasic.ui.webview.VerifySysWebExtActivity")
        .putExtra("key_web_url", AppRun.server().baseUrl() + "verify/index.html"));
    JSONObject[] answer = new JSONObject[1];
    new GetSensitiveInfoExecutor().execute(
        (IJsApiFragment) page.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view),
        new JsApiObject("verify_sys.get_sensitive_info", new JSONObject()), result -> answer[0] = result);
    assertTrue(AppRun.waitFor(() -> answer[0] != null, 2000));
    JSONObject data = answer[0].getJSONObject("data");
    // X_Client_IMSI0 holds slot 0's subscriber id and X_Client_IMSI1 slot 1's.
    assertEquals("404000000000011 404000000000012", data.getString("X_Client_IMSI0") + " " + data.getString("X_Client_IMSI1"));
  }

  @Test
  public void emptyProcessTokenAnswersTheServersErrorAndCloses() throws Exception {
    // An empty process token gets an error from the server instead of a page URL.
    Activity main = startVerify("");
    assertTrue(AppRun.waitFor(() -> !results.isEmpty(), 10000));
    String result = results.get(0).getData().getString("KEY_REQUEST_INTENT_EXTRA_VERIFY_RESULT");
    assertNotNull(result);
    // The failure answer carries the server's message processToken is empty, and the main activity
    // closes.
    assertTrue(result, result.contains("\"code\":\"VERIFY_RESULT_CODE_FAILED\"") && result.contains("processToken is empty"));
    assertTrue(AppRun.waitFor(main::isFinishing, 2000));
  }

  @Test
  public void aCallAnsweringAnApiResponseGivesItsEnvelope() {
    // The call's source LiveData already holds a successful response wrapping data-1;
    // parseCoreResponse returns null, so the test passes only when a success is handed on without
    // that parser.
    BaseApiResponseAndErrorData<String, Object> call = new BaseApiResponseAndErrorData<String, Object>() {
      @Override
      protected LiveData<?> createCall() {
        return new MutableLiveData<>(new ApiResponse<>(Response.success(CoreResponse.success("data-1"))));
      }

      @Override
      protected CoreResponse<String> parseCoreResponse(CoreResponseAndError<String, Object> response) {
        return null;
      }
    };
    List<CoreResponse<String>> seen = new ArrayList<>();
    // observeForever needs no lifecycle owner; the assertion right after relies on the value
    // arriving during the observe call, because the source already holds it.
    call.asLiveData().observeForever(seen::add);
    // The observer was called exactly once, with the success envelope of data-1.
    assertEquals(1, seen.size());
    assertTrue(seen.get(0).isSuccess());
    assertEquals("data-1", seen.get(0).getData());
  }
}

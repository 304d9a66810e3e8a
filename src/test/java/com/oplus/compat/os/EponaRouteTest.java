package com.oplus.compat.os;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.oplus.epona.BaseDynamicProvider;
import com.oplus.epona.Call;
import com.oplus.epona.Epona;
import com.oplus.epona.Request;
import com.oplus.epona.Response;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Epona in-process routing: a call goes through the interceptor chain to the provider registered for its component.
 * The app registers none, so a call (now or on the route's threads) is answered by the chain's default error, and the
 * vibrator listener relay the compat layer hands Epona passes no unsuccessful answer on. A provider is named by its
 * prefix and service name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EponaRouteTest {

  @Test
  public void callToAnUnregisteredComponentAnswersTheDefaultError() throws InterruptedException {
    Epona.init(RuntimeEnvironment.getApplication());
    Request request = new Request.Builder().setComponentName("android.os.Vibrator").setActionName("isVibrating").build();

    Response now = Epona.newCall(request).execute();
    assertFalse(now.isSuccessful());
    assertEquals(Response.defaultErrorResponse().getMessage(), now.getMessage());

    AtomicBoolean heard = new AtomicBoolean();
    VibratorStateCallback relay = new VibratorStateCallback();
    relay.listener = vibrating -> heard.set(true);
    CountDownLatch answered = new CountDownLatch(1);
    Epona.newCall(request).asyncExecute(response -> {
      relay.onReceive(response);
      answered.countDown();
    });
    assertTrue(answered.await(5, TimeUnit.SECONDS));
    assertFalse("unsuccessful answers are not relayed", heard.get());
  }

  @Test
  public void providerIsNamedByItsPrefixAndServiceName() {
    BaseDynamicProvider vibrator = new BaseDynamicProvider("android.os") {
      @Override protected String getServiceName() { return "Vibrator"; }
      @Override public Response onCall(Request request) { return Response.defaultErrorResponse(); }
      @Override public void onCall(Request request, Call.Callback callback) {}
    };
    assertEquals("android.os.Vibrator", vibrator.getName());
  }
}

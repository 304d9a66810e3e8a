package com.heytap.store.platform.riskcontrol;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.ixlalor.mall.AppRun;
import com.ixlalor.store.account.subscription.SubscriptionRequestHelper;

import okhttp3.RequestBody;
import okio.Buffer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Risk control as the app uses it: the app's start initialises the device-fingerprint SDK (its stand-in cannot
 * start), and a subscription request asks for the fingerprint token before it is sent: it goes with the controller's
 * not-started code and no token.
 */
@RunWith(RobolectricTestRunner.class)
public class RiskControlTokenTest {

  @BeforeClass
  public static void prepare() {
    AppRun.prepare();
  }

  @Test
  public void subscriptionRequestCarriesTheFailureCodeWithoutAToken() throws Exception {
    AppRun.agreeAndBoot();
    RequestBody body = SubscriptionRequestHelper.INSTANCE.buildSubscriptionRequest(null, "EMAIL_SUB_IN").blockingFirst();
    Buffer buffer = new Buffer();
    body.writeTo(buffer);
    JsonObject andesRisk = JsonParser.parseString(buffer.readUtf8()).getAsJsonObject()
        .getAsJsonObject("partakeData").getAsJsonObject("andesRisk");
    assertEquals(1003, andesRisk.get("constCode").getAsInt());
    assertEquals("", andesRisk.get("constToken").getAsString());
  }
}

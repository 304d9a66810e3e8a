package com.ixlalor.mall.network.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixlalor.mall.AppEnvironment;
import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.context.initializer.HttpApplicationInitializer;
import com.ixlalor.mall.network.helper.AccessTokenHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okio.Buffer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Request signing in the app's HTTP client: a form POST gets the common parameters (the token the app holds, its
 * client id, RSA2, UTF-8) over any form value of the same name, and a sign over them, empty here as the signing key
 * lives in a native library this JVM does not have; a GET goes out unchanged.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestSigningTest {

  @BeforeClass
  public static void prepare() {
    AppRun.prepare();
  }

  @Test
  public void formPostIsSignedAndGetIsNot() throws Exception {
    AppRun.agreeAndBoot();
    AtomicReference<Request> sent = new AtomicReference<>();
    OkHttpClient client = HttpApplicationInitializer.INSTANCE.buildHttpClient(10)
        .addNetworkInterceptor(chain -> {
          sent.set(chain.request());
          return chain.proceed(chain.request());
        }).build();
    String url = AppRun.server().baseUrl() + "api/rest/mallapp/fcm/token/push";

    MultipartBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart("fcmToken", "t-1").addFormDataPart("client_id", "page-value").build();
    client.newCall(new Request.Builder().url(url).post(form).build()).execute().close();
    Map<String, String> fields = fields((MultipartBody) sent.get().body());
    assertEquals("t-1", fields.get("fcmToken"));
    assertEquals(AppEnvironment.getClientId(), fields.get("client_id"));
    assertFalse(AccessTokenHelper.getAccessToken().isEmpty());
    assertEquals(AccessTokenHelper.getAccessToken(), fields.get("access_token"));
    assertEquals("RSA2", fields.get("sign_type"));
    assertEquals("UTF-8", fields.get("charset"));
    assertEquals("", fields.get("sign"));

    client.newCall(new Request.Builder().url(url + "?fcmToken=t-2").build()).execute().close();
    assertEquals("GET", sent.get().method());
    assertNull(sent.get().body());
    assertTrue(sent.get().url().queryParameterNames().contains("fcmToken"));
    assertFalse(sent.get().url().queryParameterNames().contains("sign"));
  }

  private static Map<String, String> fields(MultipartBody body) throws Exception {
    Map<String, String> fields = new HashMap<>();
    for (MultipartBody.Part part : body.parts()) {
      String name = part.headers().get("Content-Disposition").replaceAll(".*name=\"([^\"]*)\".*", "$1");
      Buffer value = new Buffer();
      part.body().writeTo(value);
      fields.put(name, value.readUtf8());
    }
    return fields;
  }
}

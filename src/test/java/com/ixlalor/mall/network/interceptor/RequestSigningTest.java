/*
 * Builds the app's own HTTP client and appends a network interceptor that stores each request it
 * sees. OkHttp runs network interceptors after the application ones, so the stored request is what
 * actually goes out, with the app's changes applied. Three calls go through that one client to the
 * same path: a plain form, a form with a file part and a GET. Each is checked on the stored
 * request, and fields turns a multipart body back into names and values.
 */
package com.ixlalor.mall.network.interceptor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixlalor.mall.AppEnvironment;
import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.context.initializer.HttpApplicationInitializer;
import com.ixlalor.mall.network.helper.AccessTokenHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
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
          // The interceptor must still proceed, or the chain would have no response to return and
          // execute would fail.
          return chain.proceed(chain.request());
        }).build();
    String url = AppRun.server().baseUrl() + "api/rest/mallapp/fcm/token/push";

    MultipartBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart("fcmToken", "t-1").addFormDataPart("client_id", "page-value").build();
    // Closing the response releases its connection; only the captured request is inspected.
    client.newCall(new Request.Builder().url(url).post(form).build()).execute().close();
    Map<String, String> fields = fields((MultipartBody) sent.get().body());
    assertEquals("t-1", fields.get("fcmToken"));
    // The form gave client_id as page-value, so equality with the app's id shows the common value
    // replaced the form's.
    assertEquals(AppEnvironment.getClientId(), fields.get("client_id"));
    // Checked non-empty first, so the next equality can't pass with both sides empty.
    assertFalse(AccessTokenHelper.getAccessToken().isEmpty());
    assertEquals(AccessTokenHelper.getAccessToken(), fields.get("access_token"));
    assertEquals("RSA2", fields.get("sign_type"));
    assertEquals("UTF-8", fields.get("charset"));
    assertEquals("", fields.get("sign"));

    // A file part, such as an image upload, goes along as it was given: its bytes, file name and type.
    byte[] image = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 0x10, (byte) 0x80};
    MultipartBody upload = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("fcmToken", "t-1")
        .addFormDataPart("file", "a.jpg", RequestBody.create(image, MediaType.get("image/jpeg"))).build();
    client.newCall(new Request.Builder().url(url).post(upload).build()).execute().close();
    MultipartBody.Part file = null;
    // Finds the part by the filename in its Content-Disposition header; if several matched, the
    // last one would be kept.
    for (MultipartBody.Part part : ((MultipartBody) sent.get().body()).parts()) {
      if (part.headers().get("Content-Disposition").contains("filename=\"a.jpg\"")) file = part;
    }
    assertNotNull(file);
    assertEquals(MediaType.get("image/jpeg"), file.body().contentType());
    Buffer bytes = new Buffer();
    file.body().writeTo(bytes);
    assertArrayEquals(image, bytes.readByteArray());
    // The plain form value still travels beside the file after signing.
    assertEquals("t-1", fields((MultipartBody) sent.get().body()).get("fcmToken"));

    // Same client and path as a GET with a query parameter: the captured request keeps no body and
    // gains no sign parameter.
    client.newCall(new Request.Builder().url(url + "?fcmToken=t-2").build()).execute().close();
    assertEquals("GET", sent.get().method());
    assertNull(sent.get().body());
    assertTrue(sent.get().url().queryParameterNames().contains("fcmToken"));
    assertFalse(sent.get().url().queryParameterNames().contains("sign"));
  }

  private static Map<String, String> fields(MultipartBody body) throws Exception {
    Map<String, String> fields = new HashMap<>();
    for (MultipartBody.Part part : body.parts()) {
      // The greedy .* reaches the last name="..." in the header. So form-data; name="fcmToken"
      // gives fcmToken, while for a file part filename="a.jpg" matches last and keys the part as
      // a.jpg.
      String name = part.headers().get("Content-Disposition").replaceAll(".*name=\"([^\"]*)\".*", "$1");
      Buffer value = new Buffer();
      part.body().writeTo(value);
      // Values are read as UTF-8, and a repeated name keeps the later part's value.
      fields.put(name, value.readUtf8());
    }
    return fields;
  }
}

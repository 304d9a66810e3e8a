/*
 * Sets up RetrofitService with a main base url and a multi-url adapter, then sends one request
 * through an OkHttp client where HttpMultiUrlInterceptor runs before a final interceptor that
 * records the request and answers 200 without any network, and checks the recorded url and
 * headers.
 */
package io.http.retrofit.interceptor;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import io.http.retrofit.RetrofitService;
import io.http2.config.domain.AbstractHttpMultiUrlSettingAdapter;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Several base urls: a request whose routing header names another base url goes to that url, with its own path and
 * query after the base url's path, and without the routing header.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpMultiUrlInterceptorTest {

  @Test
  public void reroutedRequestKeepsPathAndQuery() throws Exception {
    RetrofitService.ConfigBuilder config = new RetrofitService.ConfigBuilder();
    config.applyMainBaseUrl("https://main.stub.local/");
    config.applyMultiBaseUrlAdapter(new AbstractHttpMultiUrlSettingAdapter() {
      @Override public String getAdapterHeaderKey() { return "Base-Url"; }
      @Override public String getUrl(String adapterHeaderValue) {
        // Only the value "member" maps to a url; any other value gives an empty string.
        return "member".equals(adapterHeaderValue) ? "https://member.stub.local/api/" : "";
      }
    });
    // Initialized before the call, since the adapter is given only to this config and the
    // interceptor takes no arguments.
    RetrofitService.Companion.initialize(config.createService(new OkHttpClient.Builder()));
    AtomicReference<Request> sent = new AtomicReference<>();
    OkHttpClient client = new OkHttpClient.Builder()
        .addInterceptor(new HttpMultiUrlInterceptor())
        .addInterceptor(chain -> {
          sent.set(chain.request());
          return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
              .body(ResponseBody.create("", null)).build();
        }).build();

    client.newCall(new Request.Builder().url("https://main.stub.local/v1/user?id=7&name=a%20b")
        .header("Base-Url", "member").build()).execute().close();
    // The main base path / adds nothing, so v1/user follows the member base path /api/, and the
    // query keeps its %20 encoding.
    assertEquals("https://member.stub.local/api/v1/user?id=7&name=a%20b", sent.get().url().toString());
    assertEquals(null, sent.get().header("Base-Url"));
  }
}

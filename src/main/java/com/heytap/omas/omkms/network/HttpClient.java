/*
 * Sends one request object to its URL as a blocking HTTP POST over a single shared client with
 * 4-second connect, write and read timeouts. The request's pack is serialized to JSON and sent as
 * plain text with a kms_version header. A network failure is logged and rethrown as
 * NetIOException. A host-resolution failure first makes CloudUrlManager refresh its URL.
 */
package com.heytap.omas.omkms.network;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.omas.base.util.JsonParser;
import com.heytap.omas.base.util.Logger2;
import com.heytap.omas.omkms.exception.AuthenticationException;
import com.heytap.omas.omkms.exception.NetIOException;
import com.heytap.omas.omkms.network.request.BaseOmkmsRequest;
import com.heytap.omas.proto.Omkms3;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@Keep
public class HttpClient {

  private static final String TAG = "HttpClient";
  private static OkHttpClient mOkHttpClient;

  public static final String MEDIA_TYPE = "text/plain";

  private static final String NETWORK_ACCESS_ON_FAILURE_MESSAGE = "abnormal network access, ";

  private static final String KMS_VERSION = "kms_version";

  private HttpClient() {
      //empty
  }

  static {
    mOkHttpClient =
        new OkHttpClient.Builder()
            .connectTimeout(4000, TimeUnit.MILLISECONDS)
            .writeTimeout(4000, TimeUnit.MILLISECONDS)
            .readTimeout(4000, TimeUnit.MILLISECONDS)
            .build();
  }

    /**
     * 简单的网络请求
     * @param request 请求数据对象
     * @return Response
     */
    @NonNull
    public static Response netCall(final @Nullable Context context, @NonNull BaseOmkmsRequest request)
            throws NetIOException, AuthenticationException {
        Response response;
        String json = JsonParser.toJson(request.getPack(), com.heytap.omas.proto.Omkms3.Pack.class);
        RequestBody body = RequestBody.create(MediaType.parse(MEDIA_TYPE), json.getBytes());
        Request httpRequest =
                new Request.Builder()
                        .url(request.getUrl())
                        .post(body)
                        .addHeader(KMS_VERSION, String.valueOf(10L))
                        .build();
        Call call = mOkHttpClient.newCall(httpRequest);
        try {
            // Blocks until a response, a timeout or an I/O error. Any response, including a
            // non-success status, is returned with its body unread.
            response = call.execute();
        } catch (IOException e) {
            Logger2.error(TAG, "netCall: " + NETWORK_ACCESS_ON_FAILURE_MESSAGE + "," + e);
            // Only this failure triggers the refresh. The refresh runs before the exception is
            // thrown, so this thread can also block during the remote lookup.
            if (e.getMessage() != null && e.getMessage().contains("Unable to resolve host")) {
              // 强制更新环境
              CloudUrlManager.getInstance().forceUpdate();
            }
            throw new NetIOException(NETWORK_ACCESS_ON_FAILURE_MESSAGE + "," + e);
        }
        return response;
    }

}

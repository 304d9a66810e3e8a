/*
 * Sends WebView GET requests bound for gray domains through its own OkHttp client, so they carry
 * the gray URL marker and the X-Env header. shouldIntercept is the static gate a caller checks
 * first. intercept then appends the marker, forwards the page's headers, runs the call
 * synchronously and wraps the body, status and headers in a WebResourceResponse. A null result
 * means the request could not be proxied. Settings come from the nested Builder, which places the
 * cache under the app cache directory and defaults to 30 MiB and 20-second timeouts.
 */
package com.platform.usercenter.bizuws.gray;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.platform.usercenter.bizuws.utils.UwsMimeTypeMapUtils;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.uws.util.UwsNoNetworkUtil;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UwsWebViewGrayInterceptor {

    private final File cacheDir;
    private final long cacheSize;
    private final long connectTimeout;
    private final long readTimeout;
    private OkHttpClient client = null;
    private SSLSocketFactory sslSocketFactory = null;
    private X509TrustManager trustManager = null;
    private HostnameVerifier hostnameVerifier = null;


    /**
     * Copies the builder's values and builds the client at once, so the instance can serve
     * requests as soon as it is constructed.
     */
    public UwsWebViewGrayInterceptor(Builder builder) {
        this.cacheDir = Builder.getCacheDir(builder);
        this.cacheSize = Builder.getCacheSize(builder);
        this.connectTimeout = Builder.getConnectTimeout(builder);
        this.readTimeout = Builder.getReadTimeout(builder);
        this.trustManager = Builder.getTrustManager(builder);
        this.sslSocketFactory = Builder.getSslSocketFactory(builder);
        buildClient();
    }

    private void buildClient() {
        // The cache is limited to cacheSize bytes in cacheDir, and the timeouts are in seconds, so
        // the defaults mean 20 s each.
        Cache cache = new Cache(this.cacheDir, this.cacheSize);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .cache(cache)
                .connectTimeout(this.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(this.readTimeout, TimeUnit.SECONDS);
        // Custom TLS is applied only when both the socket factory and the trust manager are
        // present; otherwise OkHttp's defaults apply.
        if (this.sslSocketFactory != null && this.trustManager != null)
            clientBuilder.sslSocketFactory(this.sslSocketFactory, this.trustManager);
        if (this.hostnameVerifier != null)
            clientBuilder.hostnameVerifier(this.hostnameVerifier);
        client = clientBuilder.build();
    }

    private WebResourceResponse fetchResponse(String url, Map<String, String> requestHeaders) {
        Response response;
        try {
            Request.Builder builder = new Request.Builder().url(url);
            addHeaders(builder, requestHeaders);
            Request request = builder.build();

            // execute() blocks the calling thread until the response headers arrive.
            response = client.newCall(request).execute();
            // 从请求中获得响应流
            String mimeType = UwsMimeTypeMapUtils.getMimeTypeFromUrl(url);
            // The MIME type is guessed from the URL rather than from Content-Type. The body stream
            // is handed over unread and stays open until WebView consumes it.
            WebResourceResponse resource = new WebResourceResponse(mimeType, "", response.body().byteStream());
            String responseMsg = response.message();
            // Android rejects an empty reason phrase, so "OK" stands in when the server sends
            // none.
            if (TextUtils.isEmpty(responseMsg)) {
                responseMsg = "OK";
            }
            try {
                // Android rejects 3xx status codes and codes outside the valid range. In that case
                // the response is closed and null is returned, so the request is not proxied.
                resource.setStatusCodeAndReasonPhrase(response.code(), responseMsg);
            } catch (Exception e) {
                response.close();
                return null;
            }
            // The multi-valued OkHttp headers are flattened into the single-valued map that
            // WebResourceResponse takes.
            Map<String, String> headers = UwsNoNetworkUtil.toHeaderMap(response.headers().toMultimap());
            resource.setResponseHeaders(headers);
            return resource;
        } catch (IOException e) {
            UCLogUtil.logError(e.getMessage());
            return null;
        }
    }

    public static boolean shouldIntercept(WebResourceRequest request) {
        // A request passes only if gray is enabled, the URL is non-null, the method is GET in any
        // case, and the host is a gray domain; for example, a POST to a gray domain is rejected.
        // The scheme must then also be http or https.
        if (!(   UwsGrayHelper.isEnabled()
                && request != null
                && request.getUrl() != null
                && request.getMethod().equalsIgnoreCase("get")
                && UwsGrayHelper.isGrayDomain(request.getUrl().toString())))
        {
            return false;
        }
        String scheme = request.getUrl().getScheme().trim();
        return scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https");
    }

    public void addHeaders(Request.Builder builder, Map<String, String> headers) {
        if (UwsGrayHelper.isEnabled()) {
            // X-Env is added before the page's headers. A page header also named X-Env is added as
            // a second value and does not replace this one.
            builder.addHeader("X-Env", UwsGrayHelper.grayEnvHeader);
        }
        if (headers == null) {
            return;
        }
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
    }

    public WebResourceResponse intercept(WebResourceRequest request) {
        // 拦截请求
        String requestUrl = UwsGrayHelper.appendGrayParam(request.getUrl().toString());
        WebResourceResponse response = fetchResponse(requestUrl, request.getRequestHeaders());
        if (response != null) {
            return response;
        }
        return null;
    }

    public static class Builder {

        private File cacheDir;
        /**
         * 30 × 1024 × 1024 = 31,457,280 bytes.
         */
        private long cacheSize = 30L * 1024 * 1024; //default cache size 30M
        private long connectTimeout = 20L;
        private long readTimeout = 20L;
        private SSLSocketFactory sslSocketFactory = null;
        private X509TrustManager trustManager = null;

        public Builder(Context context) {
            // The cache directory is "UwsCacheWebViewCache" inside the context's cache directory.
            cacheDir = new File(context.getCacheDir().toString(), "UwsCacheWebViewCache");
        }

        public UwsWebViewGrayInterceptor build() {
            return new UwsWebViewGrayInterceptor(this);
        }

        private static File getCacheDir(Builder builder) {
            return builder.cacheDir;
        }

        private static long getCacheSize(Builder builder) {
            return builder.cacheSize;
        }

        private static long getConnectTimeout(Builder builder) {
            return builder.connectTimeout;
        }

        private static long getReadTimeout(Builder builder) {
            return builder.readTimeout;
        }

        private static SSLSocketFactory getSslSocketFactory(Builder builder) {
            return builder.sslSocketFactory;
        }

        private static X509TrustManager getTrustManager(Builder builder) {
            return builder.trustManager;
        }
    }
}

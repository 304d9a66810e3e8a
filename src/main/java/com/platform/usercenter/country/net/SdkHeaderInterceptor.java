/*
 * Rewrites each outgoing request with country headers taken from the config held by
 * SelectCountrySdkClient, sends it, and in debug environments logs status, timing, request headers
 * and a summary of the response body. The config is read on every request, so a later setConfig
 * affects the next call. If the header rewriting throws, the exception is caught and the
 * unmodified request is sent. The response is returned unchanged on every path: body inspection
 * copies bytes from the buffered source, so whoever reads the body later still gets all of it.
 */
package com.platform.usercenter.country.net;

import android.text.TextUtils;

import com.platform.usercenter.country.open.SelectCountrySdkClient;
import com.platform.usercenter.country.open.SelectCountrySdkConfig;
import com.platform.usercenter.tools.env.EnvConstantManager;
import com.platform.usercenter.tools.log.UCLogUtil;

import java.io.EOFException;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONObject;

public class SdkHeaderInterceptor implements Interceptor {

    /**
     * Charset used for the response body when the content type names none.
     */
    private static final Charset CHARSET_UTF8 = StandardCharsets.UTF_8;

    /**
     * True only when a Content-Encoding header exists and is not identity in any letter case. For
     * example gzip gives true, while an absent header or IDENTITY gives false. Such bodies are
     * compressed bytes, so they are not inspected.
     */
    private boolean isContentEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    /**
     * Builds the Ext-Mobile value from three slashes, 0 for oversea or 1 for domestic, a slash,
     * then the country code. Example: CN domestic gives ///1/CN, and CN oversea gives ///0/CN.
     */
    private String buildMobileHeader(String countryCode, boolean isOversea) {
        StringBuilder builder = new StringBuilder();
        builder.append("///");
        builder.append(isOversea ? "0" : "1");
        builder.append("/");
        builder.append(countryCode);
        return builder.toString();
    }

    /**
     * Treats the header as URL-encoded JSON: it decodes it, sets overseaClient (replacing any
     * existing key) and re-encodes it. An empty value, or one that fails to decode or parse, comes
     * back unchanged, so the request still goes out.
     */
    private String addOverseaClient(String value, String overseaClient) {
        String result = value;
        if (!TextUtils.isEmpty(value)) {
            try {
                String decode = URLDecoder.decode(value, "utf-8");
                JSONObject jsonObject = new JSONObject(decode);
                jsonObject.put("overseaClient", overseaClient);
                result = URLEncoder.encode(jsonObject.toString(), "utf-8");
            } catch (Exception e) {
                UCLogUtil.logException("SdkHeaderInterceptor", e);
            }
        }
        return result;
    }

    /**
     * Takes the same decode, edit and encode path as addOverseaClient but sets the country key.
     * For example, an X-Context of %7B%7D with CN becomes the URL encoding of {"country":"CN"}.
     */
    private String addCountry(String value, String country) {
        String result = value;
        if (!TextUtils.isEmpty(value)) {
            try {
                String decode = URLDecoder.decode(value, "utf-8");
                JSONObject jsonObject = new JSONObject(decode);
                jsonObject.put("country", country);
                result = URLEncoder.encode(jsonObject.toString(),"utf-8");
            } catch (Exception e) {
                UCLogUtil.logException("SdkHeaderInterceptor", e);
            }
        }
        return result;
    }


    /**
     * Heuristic that reads at most 16 code points from a copy of the first 64 bytes. It rejects
     * the body on any control character that is not whitespace, so tabs and newlines pass. An
     * empty buffer counts as text. copyTo does not consume the source buffer.
     */
    static boolean isTextBody(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Request request = chain.request();

        try {
            // A null or disabled config sends the request exactly as the caller built it.
            SelectCountrySdkConfig config = SelectCountrySdkClient.getInstance().getConfig();
            if (config != null && config.isEnabled()) {
                String countryCode = config.getCountryCode();
                String beforeXContext = chain.request().headers().get("X-Context");
                String beforeXApp = chain.request().headers().get("X-APP");
                // set replaces any value already present under each name. Any exception while
                // building lands in the catch below, and the original request is used.
                Headers.Builder headersBuilder = chain.request().headers().newBuilder()
                        .set("X-Client-Country", countryCode)
                        .set("Ext-Mobile", buildMobileHeader(countryCode, config.isOversea()))
                        .set("X-BusinessSystem", config.getBusinessSystem())
                        .set("country", countryCode);
                // X-Context and X-APP are only edited, never added: a request that lacks them
                // still lacks them afterwards.
                if (beforeXContext != null) {
                    headersBuilder.set("X-Context", addCountry(beforeXContext, countryCode));
                }
                if (beforeXApp != null) {
                    // isOversea() + "" yields the string true or false, which is stored in the
                    // JSON.
                    headersBuilder.set("X-APP", addOverseaClient(beforeXApp, config.isOversea() + ""));
                }
                Headers newHeaders = headersBuilder.build();
                request = chain.request().newBuilder().headers(newHeaders).build();
            }
        } catch (Exception e) {
            UCLogUtil.printStackTrace(e);
        }


        long startTime, endTime;
        // The timing covers only chain.proceed, that is, the rest of the chain and the network
        // round trip.
        startTime = System.nanoTime();
        Response response = null;
        StringBuilder logBuild = new StringBuilder();
        int whichCode = 0;

        // The rewritten request is sent. Exceptions from proceed are not caught here and reach the
        // caller.
        response = chain.proceed(request);
        ResponseBody responseBody = response.body();
        long contentLength = responseBody.contentLength();
        String bodySize = contentLength != -1 ? contentLength + "-byte" : "unknown-length";
        endTime = System.nanoTime();
        long tookMs = TimeUnit.NANOSECONDS.toMillis(endTime - startTime);
        logBuild.append("<-- ");
        logBuild.append(response.code());
        logBuild.append(' ');
        logBuild.append(response.message());
        logBuild.append(' ');
        logBuild.append(response.request().url());
        logBuild.append(" (");
        logBuild.append(tookMs);
        logBuild.append("ms");
        logBuild.append("");
        logBuild.append(')');
        logBuild.append("<--request head ");
        // Logs the headers of the request as rewritten above, not the caller's original ones.
        Headers requestHeaders = request.headers();
        for (int i = 0; i < requestHeaders.size(); i++) {
            logBuild.append(requestHeaders.name(i));
            logBuild.append(": ");
            logBuild.append(requestHeaders.value(i));
        }
        logBuild.append(" request head -->");
        // There are three outcomes: no body under HTTP rules, an encoded body that is skipped, or
        // a plain body that is buffered and classified.
        if (!HttpHeaders.hasBody(response)) {
            logBuild.append("<-- END HTTP");
        } else if (isContentEncoded(response.headers())) {
            logBuild.append("<-- END HTTP (encoded body omitted)");
        } else {
            BufferedSource source = responseBody.source();
            // The whole body is held in memory here. Because the code below only copies from this
            // buffer, response.body() can still be read in full afterwards.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();

            Charset charset = CHARSET_UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                try {
                    // Falls back to UTF-8 when the content type has no charset parameter. An
                    // unknown charset name throws instead.
                    charset = contentType.charset(CHARSET_UTF8);
                } catch (UnsupportedCharsetException e) {
                    logBuild.append("");
                    logBuild.append("Couldn't decode the response body; charset is likely malformed.");
                    logBuild.append("<-- END HTTP");
                    whichCode = 1;
                }
            }
            // After an unsupported charset, and below after a binary body, the method returns at
            // once and the assembled log is never written.
            if (whichCode == 1) {
                return response;
            }
            if (!isTextBody(buffer)) {
                logBuild.append("");
                logBuild.append("<-- END HTTP (binary ")
                        .append(buffer.size())
                        .append("-byte body omitted)");
                return response;
            } else {
                logBuild.append("<-- END HTTP (")
                        .append(buffer.size())
                        .append("-byte body)");
            }
        }
        logBuild.append("toString " + request.toString());
        // The log is written only in debug environments, and it contains every request header
        // value.
        if (EnvConstantManager.getInstance().DEBUG()) {
            UCLogUtil.logDebug("SdkHeaderInterceptor", logBuild.toString());
        }
        return response;
    }
}

/*
 * Produces the headers that sign a request. sign trims header names and values and lower-cases the
 * names. It adds the current time in milliseconds as x-osec-date and sorts the names.
 * canonicalRequest then splits the URL into a path and sorted query parameters, and joins the
 * method, path, query, one line per header and the signed-header list with newlines. The UTF-8
 * bytes of that text go to the caller's MacFunction. Its result is Base64-encoded without line
 * breaks into the returned map, next to the algorithm, date and signed-header list.
 */
package com.oppo.osec.signer.auth;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Signs a request: builds its canonical form (method, path, sorted query, sorted lower-case headers, signing time),
 * has the caller's MAC function sign it, and answers the headers to add. Null when the MAC function gives nothing.
 */
public class V2Signer {

    public static final String HEADER_DATE = "x-osec-date";
    public static final String HEADER_SIGNED_HEADERS = "x-osec-signed-headers";
    public static final String HEADER_SIGNATURE = "x-osec-signature";
    public static final String HEADER_ALGORITHM = "x-osec-algorithm";
    public static final String ALGORITHM = "OSEC-HMAC-V2";

    /** The MAC of the canonical request's bytes, or null when the key is not at hand. */
    public interface MacFunction {
        byte[] mac(byte[] data);
    }

    public HashMap<String, String> sign(HttpSignData data, MacFunction macFunction) {
        if (data == null || macFunction == null || data.getHttpMethod() == null || data.getUrl() == null) {
            return null;
        }
        String date = String.valueOf(System.currentTimeMillis());
        Map<String, String> headers = new HashMap<>();
        for (Map.Entry<String, String> e : data.getHeaders().entrySet()) {
            if (e.getKey() != null) {
                // Names that differ only in case or surrounding spaces collapse into one entry.
                // Which value survives then depends on HashMap iteration order.
                headers.put(e.getKey().trim().toLowerCase(Locale.ROOT), e.getValue() == null ? "" : e.getValue().trim());
            }
        }
        // This is put after the copy, so a caller-supplied x-osec-date is overwritten and the
        // signed date always equals the returned one.
        headers.put(HEADER_DATE, date);
        List<String> names = new ArrayList<>(headers.keySet());
        Collections.sort(names);
        String signedHeaders = String.join(";", names);
        String canonical = canonicalRequest(data.getHttpMethod(), data.getUrl(), headers, names, signedHeaders);
        byte[] mac = macFunction.mac(canonical.getBytes(StandardCharsets.UTF_8));
        if (mac == null) {
            return null;
        }
        HashMap<String, String> out = new HashMap<>();
        out.put(HEADER_ALGORITHM, ALGORITHM);
        out.put(HEADER_DATE, date);
        out.put(HEADER_SIGNED_HEADERS, signedHeaders);
        out.put(HEADER_SIGNATURE, Base64.encodeToString(mac, Base64.NO_WRAP));
        return out;
    }

    static String canonicalRequest(String method, String url, Map<String, String> headers, List<String> names, String signedHeaders) {
        String path = url;
        String query = "";
        int q = url.indexOf('?');
        if (q >= 0) {
            path = url.substring(0, q);
            query = url.substring(q + 1);
        }
        List<String> params = new ArrayList<>();
        for (String p : query.split("&")) {
            if (!p.isEmpty()) {
                params.add(p);
            }
        }
        // Parameters are sorted as raw name=value strings, without decoding. For example, b=2&a=1
        // is signed as a=1&b=2.
        Collections.sort(params);
        StringBuilder sb = new StringBuilder();
        sb.append(method.toUpperCase(Locale.ROOT)).append('\n');
        // An empty path, as in a URL of just "?a=1", is signed as "/".
        sb.append(path.isEmpty() ? "/" : path).append('\n');
        sb.append(String.join("&", params)).append('\n');
        for (String name : names) {
            sb.append(name).append(':').append(headers.get(name)).append('\n');
        }
        sb.append(signedHeaders);
        return sb.toString();
    }
}

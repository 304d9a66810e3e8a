/*
 * Helpers for preparing a request for signing: joining a base path with a resource path, building
 * the canonical query string, checking for a non-default port, percent-encoding values and
 * spotting a POST without a body. The query string is built by flattening the request's parameters
 * into name/value pairs and handing them to URLEncodedUtils.formatParams. The methods are static
 * and share only the compiled pattern that percentEncode uses.
 */
package com.oppo.osec.signer.util;

import com.oppo.osec.signer.SignableRequest;
import com.oppo.osec.signer.http.HttpMethodName;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SdkHttpUtils {

    /**
     * Matches the four sequences from URLEncoder that percentEncode rewrites: '+' for a space, a
     * literal '*', "%7E" for '~', and "%2F" for '/'.
     */
    private static final Pattern UNSAFE_CHARS_PATTERN = Pattern
            .compile(Pattern.quote("+") + "|" + Pattern.quote("*") + "|" + Pattern.quote("%7E") + "|" + Pattern.quote("%2F"));

    public static String joinPath(String left, String right) {
        return joinPathWithEncoding(left, right, false);
    }


    /**
     * Leaves exactly one slash at the join, for example "a/" + "/b" gives "a/b" and "a" + "b"
     * gives "a/b"; an empty or null right yields left with a trailing slash. left must not be
     * null.
     */
    public static String joinPathWithEncoding(String left, String right, boolean allowEmptyDirectories) {
        if (right == null || right.length() <= 0) {
            if (!left.endsWith("/")) {
                left = left + "/";
            }
            return left;
        }
        if (right.startsWith("/")) {
            if (left.endsWith("/")) {
                left = left.substring(0, left.length() - 1);
            }
        } else if (!left.endsWith("/")) {
            left = left + "/";
        }
        if (allowEmptyDirectories) {
            // Turning "//" into "/%2F" keeps empty directory segments from collapsing, so "x//y"
            // becomes "x/%2Fy"; matches do not overlap, so "///" becomes "/%2F/".
            left = left + right.replace("//", "/%2F");
        } else {
            left = left + right;
        }
        return left;
    }

    /**
     * Returns null rather than "" when there are no parameters, and keeps pairs in the map's
     * iteration order, one pair per value of a multi-valued name; nothing is sorted here.
     */
    public static String getCanonicalQueryString(SignableRequest request) {
        Map<String, List<String>> requestParams = request.getParameters();
        if (requestParams.isEmpty()) {
            return null;
        }
        List<NameValuePair> parameterPairs = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : requestParams.entrySet()) {
            String parameterName = e.getKey();
            for (String parameterValue : e.getValue()) {
                parameterPairs.add(new BasicNameValuePair(parameterName, parameterValue));
            }
        }
        return URLEncodedUtils.formatParams(parameterPairs, "UTF-8");
    }

    /**
     * A missing port (getPort gives -1) counts as default, as do http on 80 and https on 443;
     * https on 80 or http on 8080 returns true.
     */
    public static boolean hasNonDefaultPort(URI uri) {
        String scheme = StringUtils.toLowerCase(uri.getScheme());
        int port = uri.getPort();
        if (port <= 0) {
            return false;
        }
        if (scheme.equals("http") && port == 80) {
            return false;
        }
        return (!scheme.equals("https") || port != 443);
    }


    /**
     * Starts from form encoding, then fixes it up: "a b*~/" encodes to "a+b*%7E%2F" and leaves as
     * "a%20b%2A~%2F", or "a%20b%2A~/" when keepEncodedSlash is set. A null value yields "".
     */
    public static String percentEncode(String value, boolean keepEncodedSlash) {
        if (value == null) {
            return "";
        }
        try {
            String encoded = URLEncoder.encode(value, "UTF-8");
            Matcher matcher = UNSAFE_CHARS_PATTERN.matcher(encoded);
            StringBuffer buffer = new StringBuffer(encoded
                    .length());
            while (matcher.find()) {
                String replacement = matcher.group(0);
                if ("+".equals(replacement)) {
                    replacement = "%20";
                } else if ("*".equals(replacement)) {
                    replacement = "%2A";
                } else if ("%7E".equals(replacement)) {
                    replacement = "~";
                } else if (keepEncodedSlash && "%2F".equals(replacement)) {
                    replacement = "/";
                }
                // None of the replacements contain '$' or '\', so appendReplacement copies them
                // literally.
                matcher.appendReplacement(buffer, replacement);
            }
            matcher.appendTail(buffer);
            return buffer.toString();
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this only turns the checked exception
            // into an unchecked one.
            throw new RuntimeException(e);
        }
    }


    /**
     * Only a null content stream counts; a POST with an empty but non-null stream returns false.
     */
    public static boolean isPostWithoutContent(SignableRequest request) {
        boolean isPost = HttpMethodName.POST.equals(request.getHttpMethod());
        InputStream content = request.getContent();
        return (isPost && content == null);
    }

}

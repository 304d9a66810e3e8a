/*
 * Picks the charset from a Content-Type value, falling back to UTF-8 when the value is null, has
 * no charset part, or names one Java cannot load.
 */
package com.heytap.webpro.preload.api.http.impl;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset named in a content type ("text/html; charset=gbk"), UTF-8 when none or unknown. */
public final class CharsetUtils {
    private CharsetUtils() {
    }

    public static Charset getCharset(String contentType) {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                String p = part.trim();
                if (p.regionMatches(true, 0, "charset=", 0, 8)) {
                    try {
                        // E.g. "text/html; charset=\"GBK\"" yields the part charset="GBK"; the
                        // prefix matches case-insensitively, the quotes are stripped and GBK is
                        // returned. Only the first charset part is tried.
                        return Charset.forName(p.substring(8).replace("\"", "").trim());
                    } catch (Exception ignored) {
                        break;
                    }
                }
            }
        }
        return StandardCharsets.UTF_8;
    }
}

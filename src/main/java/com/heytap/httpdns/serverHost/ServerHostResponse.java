/*
 * Turns one DNS server reply into body text, a success flag, headers and a status message for the
 * server-host code. parse does the work and fromResponse only forwards to it. The body is read
 * only on an HTTP success, so a failed reply always carries a null body.
 */
package com.heytap.httpdns.serverHost;

import com.heytap.common.Logger;
import com.heytap.httpdns.env.EnvironmentVariant;
import com.heytap.nearx.net.IResponse;

import java.util.Map;

/** What a DNS server answered: the body text, whether it was a success (HTTP 200), its headers and a message. */
public class ServerHostResponse {
    private final String body;
    private final boolean success;
    private final Map<String, String> headers;
    private final String message;

    public ServerHostResponse(String body, boolean success, Map<String, String> headers, String message) {
        this.body = body;
        this.success = success;
        this.headers = headers;
        this.message = message;
    }

    public String getBody() { return body; }
    public String body() { return body; }
    public boolean isSuccess() { return success; }
    public Map<String, String> getHeaders() { return headers; }
    public String getMessage() { return message; }
    public String message() { return message; }

    /** Reads a server's response; a missing response is a failure. [checkBody] also fails a 200 with an empty body. */
    public static ServerHostResponse parse(String tag, String url, IResponse response, boolean checkBody,
                                           EnvironmentVariant env, Logger logger) {
        // A missing response becomes a failure with null body and null headers, so callers cannot
        // count on headers being present.
        if (response == null) {
            return new ServerHostResponse(null, false, null, "no response");
        }
        String text = response.isSuccess() ? response.getBodyText() : null;
        // With checkBody set, a 200 with an empty body still fails: success with "" gives ok
        // false, while the same reply with checkBody false gives true.
        boolean ok = response.isSuccess() && (!checkBody || (text != null && !text.isEmpty()));
        if (logger != null) {
            logger.debug(tag, url + " (" + env.env() + ") answered " + response.getCode() + ", success " + ok, null);
        }
        // The message joins code and text, e.g. a 404 gives "404 " followed by the response's own
        // message.
        return new ServerHostResponse(text, ok, response.getHeaders(), response.getCode() + " " + response.getMessage());
    }

    public static ServerHostResponse fromResponse(String tag, String url, IResponse response, boolean checkBody,
                                                  EnvironmentVariant env, Logger logger) {
        return parse(tag, url, response, checkBody, env, logger);
    }
}

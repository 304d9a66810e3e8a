/*
 * Read side of one preload HTTP response: status, headers, content details and a body stream, with
 * close to release it.
 */
package com.heytap.webpro.preload.api.http;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public interface IHttpResponse {
    InputStream bodyStream() throws IOException;

    String charset();

    void close();

    long contentLength();

    String contentType();

    String header(String name);

    Map headers();

    int statusCode();

    String statusMessage();
}

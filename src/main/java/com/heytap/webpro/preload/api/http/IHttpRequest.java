/*
 * Describes one preload HTTP request: url, method, headers, and a body with its content type.
 */
package com.heytap.webpro.preload.api.http;

import java.util.Map;

public interface IHttpRequest {
    String getUrl();

    String getMethod();

    Map<String, String> getHeaders();

    String getContent();

    String getContentType();
}

/*
 * Sends one preload HTTP request and returns its response, or throws IOException.
 */
package com.heytap.webpro.preload.api.http;

import java.io.IOException;

public interface IHttpEngine {
    IHttpResponse execute(IHttpRequest request) throws IOException;
}

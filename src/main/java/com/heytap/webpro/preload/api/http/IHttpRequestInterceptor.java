package com.heytap.webpro.preload.api.http;

/** May change a preload request (headers, url) before it is sent. */
public interface IHttpRequestInterceptor {
    IHttpRequest intercept(IHttpRequest request);
}

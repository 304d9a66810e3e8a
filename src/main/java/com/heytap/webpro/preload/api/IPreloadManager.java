/*
 * Groups the preload services: the HTTP engine, the request interceptor, parallel loading and the
 * preloaded-resource store.
 */
package com.heytap.webpro.preload.api;

import com.heytap.webpro.preload.api.http.IHttpEngine;
import com.heytap.webpro.preload.api.http.IHttpRequestInterceptor;

public interface IPreloadManager {
    IHttpEngine getHttpEngine();

    IHttpRequestInterceptor getHttpRequestInterceptor();

    IParallelManager getParallelManager();

    IPreloadResManager getPreloadResManager();
}

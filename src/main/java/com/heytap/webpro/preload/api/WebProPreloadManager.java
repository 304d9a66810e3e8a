/*
 * Provides one process-wide preload manager, which hands out its HTTP engine, request interceptor,
 * parallel manager and resource manager. The engine has a default based on HttpURLConnection,
 * while the other three are returned as stored, with no checks.
 */
package com.heytap.webpro.preload.api;

import com.heytap.webpro.preload.api.http.IHttpEngine;
import com.heytap.webpro.preload.api.http.IHttpRequestInterceptor;
import com.heytap.webpro.preload.api.http.impl.UrlConnectionHttpEngine;

import java.util.Objects;

/**
 * <pre>
 *     desc   : 预加载管理类
 * </pre>
 */
public class WebProPreloadManager implements IPreloadManager {
    
    private IPreloadResManager   preloadResManager;
    /**
     * A default engine, so getHttpEngine returns a value without any setup.
     */
    private IHttpEngine          httpEngine = new UrlConnectionHttpEngine();
    private IHttpRequestInterceptor httpRequestInterceptor;
    private IParallelManager    parallelManager;
    
    private WebProPreloadManager() {
    }

    public static class Builder {

    }

    @Override
    public IHttpEngine getHttpEngine() {
        // Throws NullPointerException with this message if the field is null.
        Objects.requireNonNull(httpEngine, "http factory must be not null!");
        return httpEngine;
    }
    
    @Override
    public IHttpRequestInterceptor getHttpRequestInterceptor() {
        return httpRequestInterceptor;
    }

    public static WebProPreloadManager getInstance() {
        return Holder.instance;
    }

    @Override
    public IParallelManager getParallelManager() {
        return parallelManager;
    }

    @Override
    public IPreloadResManager getPreloadResManager() {
        return preloadResManager;
    }
    
    /**
     * The JVM initializes Holder only on the first getInstance call, which gives lazy, thread-safe
     * creation without locking.
     */
    private static final class Holder {

        private static final WebProPreloadManager instance = new WebProPreloadManager();

    }
}

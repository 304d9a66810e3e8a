// Stand-in for OkHttp Profiler (com.itkacher.okhttpprofiler, a debug-build tool that streams requests to an IDE plugin), which is not in the build.
package com.itkacher.okhttpprofiler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Debug-only interceptor: without the profiler plugin it passes every call through unchanged. */
public class OkHttpProfilerInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}

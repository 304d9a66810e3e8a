/*
 * Routes a request to the dynamic provider found by its component name and answers the chain's
 * callback directly, so later interceptors never run; when no provider is found, control passes
 * down the chain. In async mode the provider reports through a lambda, otherwise its return value
 * is used, and both paths log before delivering.
 */
package com.oplus.epona.interceptor;

import com.oplus.epona.Call;
import com.oplus.epona.DynamicProvider;
import com.oplus.epona.Epona;
import com.oplus.epona.Interceptor;
import com.oplus.epona.Request;
import com.oplus.epona.Response;
import com.oplus.epona.utils.Logger;

/**
 * CallComponentInterceptor
 * Hands the request to the {@link DynamicProvider} registered for its component;
 * if there is none, the request goes on via {@link Chain#proceed()}.
 */
public class CallComponentInterceptor implements Interceptor {

    @Override
    public void intercept(Chain chain) {
        Request request = chain.request();
        DynamicProvider provider = Epona.findProvider(request.getComponentName());
        if (provider != null) {
            Call.Callback callback = chain.callback();
            if (chain.isAsync()) {
                provider.onCall(request, (Response response) -> {
                    logAndDeliver(request, callback, response);
                });
            } else {
                Response response = provider.onCall(request);
                logAndDeliver(request, callback, response);
            }
        } else {
            chain.proceed();
        }
    }

    private static void logAndDeliver(Request request, Call.Callback callback, Response response) {
        Logger.log("CallComponentInterceptor", "Component(%s).Action(%s) response : %s",
                request.getComponentName(),
                request.getActionName(),
                response);
        // Logging comes first, so the response is logged even if the callback throws.
        callback.onReceive(response);
    }
}

/*
 * Base for interceptors bound to a fixed product and method pair, which JsInterceptorManager
 * compares when looking one up. The onSuccess and onFailed helpers send results through
 * JsApiResponse: success with CODE_SUCCESS, failure with CODE_FAILED unless a code is given.
 */
package com.heytap.webpro.jsbridge.interceptor;

import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.JsApiResponse;

import org.json.JSONObject;

/** An interceptor bound to one "product.method" (a null pair matches by subclass lookup only). */
public abstract class BaseJsApiInterceptor implements IJsApiInterceptor {
    private final String product;
    private final String method;

    /**
     * The pair never changes after construction; lookups compare it with TextUtils.equals, so a
     * null product matches only a null product in the lookup.
     */
    protected BaseJsApiInterceptor(String product, String method) {
        this.product = product;
        this.method = method;
    }

    @Override
    public String getProduct() {
        return product;
    }

    @Override
    public String getMethod() {
        return method;
    }

    protected void onSuccess(IJsApiCallback callback) {
        JsApiResponse.invokeSuccess(callback);
    }

    protected void onSuccess(IJsApiCallback callback, JSONObject data) {
        JsApiResponse.invokeSuccess(callback, data);
    }

    protected void onFailed(IJsApiCallback callback) {
        JsApiResponse.invokeFailed(callback);
    }

    protected void onFailed(IJsApiCallback callback, String msg) {
        JsApiResponse.invokeFailed(callback, msg);
    }

    protected void onFailed(IJsApiCallback callback, int code, String msg) {
        JsApiResponse.invokeFailed(callback, code, msg);
    }
}

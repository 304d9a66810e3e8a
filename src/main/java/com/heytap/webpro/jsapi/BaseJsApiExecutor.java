/*
 * Gives JS-API executors one entry point: execute runs the subclass's handleJsApi and turns any
 * Throwable it throws into a logged failure answer, so a failing handler still replies to the
 * page. The invoke helpers forward to JsApiResponse with the same codes and messages.
 */
package com.heytap.webpro.jsapi;

import android.util.Log;

import org.json.JSONObject;

/** Base of the JS-API executors: runs handleJsApi and answers a failure when it throws. */
public abstract class BaseJsApiExecutor implements IJsApiExecutor {

    /**
     * Subclasses answer through callback themselves; anything they throw is handled by execute.
     */
    protected abstract void handleJsApi(IJsApiFragment fragment, JsApiObject apiObject, IJsApiCallback callback)
            throws Throwable;

    @Override
    public void execute(IJsApiFragment fragment, JsApiObject apiObject, IJsApiCallback callback) {
        try {
            handleJsApi(fragment, apiObject, callback);
        } catch (Throwable e) {
            Log.e("BaseJsApiExecutor", "execute " + apiObject + " failed", e);
            // The answer carries CODE_FAILED and the exception's message, which may be null.
            invokeFailed(callback, e.getMessage());
        }
    }

    protected void invokeSuccess(IJsApiCallback callback) {
        JsApiResponse.invokeSuccess(callback);
    }

    protected void invokeSuccess(IJsApiCallback callback, JSONObject data) {
        JsApiResponse.invokeSuccess(callback, data);
    }

    protected void invokeFailed(IJsApiCallback callback) {
        JsApiResponse.invokeFailed(callback);
    }

    protected void invokeFailed(IJsApiCallback callback, String msg) {
        JsApiResponse.invokeFailed(callback, msg);
    }

    protected void invokeFailed(IJsApiCallback callback, int code, String msg) {
        JsApiResponse.invokeFailed(callback, code, msg);
    }
}

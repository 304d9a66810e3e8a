/*
 * Builds the result object for a JS-API call and hands it to the callback; success uses
 * CODE_SUCCESS with msg "success", failure uses CODE_FAILED unless a code is given. A null
 * callback makes every invoke a no-op.
 */
package com.heytap.webpro.jsapi;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds the {code, msg, data} answer a page receives. */
public final class JsApiResponse {
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_FAILED = 5000;

    private JsApiResponse() {
    }

    public static JSONObject build(int code, String msg, Object data) {
        JSONObject result = new JSONObject();
        try {
            result.put("code", code);
            result.put("msg", msg);
            // E.g. build(0, "success", null) gives {"code":0,"msg":"success"} with no data key; a
            // null msg is likewise left out, since JSONObject.put with a null value removes the
            // name.
            if (data != null) {
                result.put("data", data);
            }
        } catch (JSONException ignored) {
        }
        // If put rejects the data, such as a non-finite double, the result keeps the keys written
        // before it.
        return result;
    }

    public static void invoke(IJsApiCallback callback, int code, String msg, Object data) {
        if (callback != null) {
            callback.invoke(build(code, msg, data));
        }
    }

    public static void invokeSuccess(IJsApiCallback callback) {
        invoke(callback, CODE_SUCCESS, "success", null);
    }

    public static void invokeSuccess(IJsApiCallback callback, JSONObject data) {
        invoke(callback, CODE_SUCCESS, "success", data);
    }

    public static void invokeFailed(IJsApiCallback callback) {
        invoke(callback, CODE_FAILED, "failed", null);
    }

    public static void invokeFailed(IJsApiCallback callback, String msg) {
        invoke(callback, CODE_FAILED, msg, null);
    }

    public static void invokeFailed(IJsApiCallback callback, int code, String msg) {
        invoke(callback, code, msg, null);
    }
}

/*
 * Runs one JS-API call on a page host and answers through the callback.
 */
package com.heytap.webpro.jsapi;

public interface IJsApiExecutor {
    void execute(IJsApiFragment fragment, JsApiObject apiObject, IJsApiCallback callback);
}

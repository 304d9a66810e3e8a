package com.heytap.webpro.jsapi;

import org.json.JSONObject;

/** Answers one JS-API call; the result goes back to the page's callback. */
public interface IJsApiCallback {
    void invoke(JSONObject result);
}

/*
 * Handles the "openWebView" web call. It copies the page's "url" and "type" into a LinkInfo, lets
 * LinkInfo.open launch it from the fragment's activity, and then reports success.
 */
package com.platform.usercenter.bizuws.executor.jump;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.jsapi.BaseJsApiExecutor;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.platform.usercenter.account.newcommon.router.LinkInfo;
import com.platform.usercenter.basic.annotation.Keep;

import org.json.JSONException;

@JsApi(method = OpenWebViewExecutor.OPEN_WEBVIEW, product = "vip")
@Keep
@Deprecated
public class OpenWebViewExecutor extends BaseJsApiExecutor {
    public static final String OPEN_WEBVIEW = "openWebView";

    @Override
    protected void handleJsApi(IJsApiFragment iJsApiFragment, JsApiObject jsApiObject, IJsApiCallback iJsApiCallback) throws JSONException, IllegalArgumentException {
        // A missing url becomes "" and a missing type becomes "WEBVIEW". Neither is validated
        // here, so an empty url still reaches LinkInfo.open.
        String url = jsApiObject.optString("url", "");
        String type = jsApiObject.optString("type", "WEBVIEW");
        LinkInfo linkInfo = new LinkInfo();
        linkInfo.linkType = type;
        linkInfo.linkUrl = url;
        linkInfo.open(iJsApiFragment.getActivity());
        invokeSuccess(iJsApiCallback);
    }
}

/*
 * Handles the "openOapsUrl" web call. It reads the "oapsUrl" argument, passes it to
 * RouterOapsWrapper.openOaps with the hosting fragment's activity, and reports success to the
 * page.
 */
package com.platform.usercenter.bizuws.executor.jump;

import android.text.TextUtils;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.common.exception.ParamException;
import com.heytap.webpro.jsapi.BaseJsApiExecutor;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.score.SecurityExecutor;
import com.platform.usercenter.account.router.wrapper.RouterOapsWrapper;
import com.platform.usercenter.basic.annotation.Keep;

// 打开oaps
@JsApi(method = OpenOapsUrlExecutor.OPEN_OAPS_URL, product = "vip")
@SecurityExecutor(score = 1)
@Keep
@Deprecated
public class OpenOapsUrlExecutor extends BaseJsApiExecutor {
    public static final String OPEN_OAPS_URL = "openOapsUrl";

    public OpenOapsUrlExecutor() {
        super();
    }

    @Override
    protected void handleJsApi(IJsApiFragment iJsApiFragment, JsApiObject jsApiObject, IJsApiCallback iJsApiCallback) throws Throwable {
        String oapsUrl = jsApiObject.getString("oapsUrl");
        // TextUtils.isEmpty is true for both null and "". Either case throws before any
        // navigation, so the page never gets a success for a missing URL.
        if (TextUtils.isEmpty(oapsUrl)) {
            throw new ParamException("oapsUrl is null");
        }
        RouterOapsWrapper.openOaps(iJsApiFragment.getActivity(),oapsUrl);
        // Success is reported as soon as openOaps returns; nothing here checks whether the target
        // actually opened.
        invokeSuccess(iJsApiCallback);
    }
}

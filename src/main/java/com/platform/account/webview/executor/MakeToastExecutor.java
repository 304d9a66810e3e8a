/*
 * Serves the page's "makeToast" call by handing everything to a MakeToastImpl held behind the
 * IExecutorInterceptor interface. This executor sends no result of its own, so reading the
 * parameters and any reply to the page happen in that helper.
 */
package com.platform.account.webview.executor;

import androidx.annotation.Keep;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.platform.account.webview.executor.base.BaseJsApiExecutor;
import com.platform.account.webview.executor.helper.IExecutorInterceptor;
import com.platform.account.webview.executor.helper.MakeToastImpl;

/**
 * @Description H5创建Toast
 */
@Keep
@JsApi(method = "makeToast", product = "vip")
public class MakeToastExecutor extends BaseJsApiExecutor {

    /**
     * Created once in the constructor and reused for every call this executor receives.
     */
    private final IExecutorInterceptor mImpl;
    private static final String TAG = "MakeToastExecutor";
    public MakeToastExecutor() {
        mImpl = new MakeToastImpl();
    }

    @Override
    protected void handleJsApi(IJsApiFragment jsApiFragment,
                               JsApiObject jsApiObject, IJsApiCallback jsApiCallback) {
        // The three call arguments go through unchanged, with this executor's TAG added as the
        // fourth.
        mImpl.invoke(jsApiFragment, jsApiObject, jsApiCallback, TAG);
    }

}

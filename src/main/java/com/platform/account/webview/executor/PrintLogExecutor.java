package com.platform.account.webview.executor;

import androidx.annotation.Keep;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.platform.account.webview.executor.base.BaseJsApiExecutor;
import com.platform.account.webview.executor.helper.IExecutorInterceptor;
import com.platform.account.webview.executor.helper.PrintLogImpl;

/**
 * @Description H5打印日志
 */
@Keep
@JsApi(method = "printLog", product = "vip")
public class PrintLogExecutor extends BaseJsApiExecutor {

    /**
     * All log-printing logic lives in PrintLogImpl. This executor only forwards each call, and its TAG,
     * so logs name the executor that received it.
     */
    private final IExecutorInterceptor mImpl;
    private static final String TAG = "PrintLogExecutor";
    public PrintLogExecutor() {
        mImpl = new PrintLogImpl();
    }

    @Override
    protected void handleJsApi(IJsApiFragment jsApiFragment,
                               JsApiObject jsApiObject, IJsApiCallback jsApiCallback) {
        // No success or failure is sent here. Any reply to the page has to come from the
        // interceptor, which receives the callback.
        mImpl.invoke(jsApiFragment, jsApiObject, jsApiCallback, TAG);
    }

}

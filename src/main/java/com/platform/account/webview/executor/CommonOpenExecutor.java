package com.platform.account.webview.executor;

import androidx.annotation.Keep;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.platform.account.webview.executor.base.BaseJsApiExecutor;
import com.platform.account.webview.executor.helper.IExecutorInterceptor;
import com.platform.account.webview.executor.helper.CommonOpenImpl;

/**
 * @Description H5打开候选链接
 */
@Keep
@JsApi(method = "openCandidate", product = "common")
public class CommonOpenExecutor extends BaseJsApiExecutor {

    /**
     * All open-candidate logic lives in CommonOpenImpl. This executor only forwards each call, and its TAG,
     * so logs name the executor that received it.
     */
    private final IExecutorInterceptor mImpl;
    private static final String TAG = "CommonOpenExecutor";
    public CommonOpenExecutor() {
        mImpl = new CommonOpenImpl();
    }

    @Override
    protected void handleJsApi(IJsApiFragment jsApiFragment,
                               JsApiObject jsApiObject, IJsApiCallback jsApiCallback) {
        // No success or failure is sent here. Any reply to the page has to come from the
        // interceptor, which receives the callback.
        mImpl.invoke(jsApiFragment, jsApiObject, jsApiCallback, TAG);
    }

}

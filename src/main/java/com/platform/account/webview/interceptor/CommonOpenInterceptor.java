/*
 * Registers an interceptor for the "common" / "openCandidate" call. Each matching request goes to
 * a CommonOpenImpl executor, with this class's name as the module string.
 */
package com.platform.account.webview.interceptor;

import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.jsbridge.interceptor.BaseJsApiInterceptor;
import com.platform.account.webview.executor.helper.CommonOpenImpl;
import com.platform.account.webview.executor.helper.IExecutorInterceptor;

public class CommonOpenInterceptor extends BaseJsApiInterceptor {

    private final IExecutorInterceptor executor = new CommonOpenImpl();

    public CommonOpenInterceptor() {
        super("common", "openCandidate");
    }

    @Override
    public boolean intercept(IJsApiFragment fragment, JsApiObject request, IJsApiCallback callback) {
        executor.invoke(fragment, request, callback, "CommonOpenInterceptor");
        // Returns true whatever the executor did with the request.
        return true;
    }

}

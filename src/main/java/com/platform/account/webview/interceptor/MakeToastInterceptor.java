/*
 * Registers an interceptor for the "vip" / "makeToast" call. Each matching request goes to a
 * MakeToastImpl executor, which shows the requested text as a toast.
 */
package com.platform.account.webview.interceptor;

import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.jsbridge.interceptor.BaseJsApiInterceptor;
import com.platform.account.webview.executor.helper.IExecutorInterceptor;
import com.platform.account.webview.executor.helper.MakeToastImpl;

public class MakeToastInterceptor extends BaseJsApiInterceptor {

    private final IExecutorInterceptor executor = new MakeToastImpl();

    public MakeToastInterceptor() {
        super("vip", "makeToast");
    }

    @Override
    public boolean intercept(IJsApiFragment fragment, JsApiObject request, IJsApiCallback callback) {
        // MakeToastImpl does not use the module string passed here.
        executor.invoke(fragment, request, callback, "MakeToastInterceptor");
        return true;
    }

}

/*
 * Registers an interceptor for the "vip" / "printLog" call. Each matching request goes to a
 * PrintLogImpl executor, which writes the page's message to the error log.
 */
package com.platform.account.webview.interceptor;

import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.jsbridge.interceptor.BaseJsApiInterceptor;
import com.platform.account.webview.executor.helper.IExecutorInterceptor;
import com.platform.account.webview.executor.helper.PrintLogImpl;

public class PrintLogInterceptor extends BaseJsApiInterceptor {

    private final IExecutorInterceptor executor = new PrintLogImpl();

    public PrintLogInterceptor() {
        super("vip", "printLog");
    }

    @Override
    public boolean intercept(IJsApiFragment fragment, JsApiObject request, IJsApiCallback callback) {
        // PrintLogImpl puts this module string in front of each logged line.
        executor.invoke(fragment, request, callback, "PrintLogInterceptor");
        return true;
    }

}

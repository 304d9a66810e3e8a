/*
 * Binds two JS-API names to executor classes in JsApiRegister. WebProFragment.invokeJsApi later
 * looks the full name up there and creates an instance of the class for each call.
 */
package com.heytap.webpro;

import com.heytap.webpro.jsapi.JsApiRegister;
import com.heytap.webpro.jsbridge.executor.jump.OpenActivityExecutor;
import com.heytap.webpro.jsbridge.executor.jump.OpenAppExecutor;

/** Registers the container's own JS-API executors. */
final class GeneratedRegister {
    private GeneratedRegister() {
    }

    static void register() {
        JsApiRegister.INSTANCE.registerJsApiExecutor("vip.startActivity", OpenActivityExecutor.class);
        JsApiRegister.INSTANCE.registerJsApiExecutor("vip.openApp", OpenAppExecutor.class);
    }
}

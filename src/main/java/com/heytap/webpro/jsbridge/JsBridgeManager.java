/*
 * Collects one product's JS-API interceptors through chained addInterceptor calls and registers
 * them in the shared JsInterceptorManager under that product id when apply runs; nothing is
 * registered before apply.
 */
package com.heytap.webpro.jsbridge;

import android.content.Context;

import com.heytap.webpro.jsbridge.interceptor.IJsApiInterceptor;

import java.util.ArrayList;
import java.util.List;

/** Sets up the JS bridge of one business: its interceptors are added under its product id. */
public class JsBridgeManager {
    private final Context context;
    private final String productId;
    private final List<IJsApiInterceptor> pending = new ArrayList<>();

    private JsBridgeManager(Context context, String productId) {
        // Only the application context is kept, so the manager holds no activity; a null context
        // stays null.
        this.context = context != null ? context.getApplicationContext() : null;
        this.productId = productId;
    }

    public static JsBridgeManager create(Context context, String productId) {
        return new JsBridgeManager(context, productId);
    }

    public JsBridgeManager addInterceptor(IJsApiInterceptor interceptor) {
        pending.add(interceptor);
        return this;
    }

    public void apply() {
        for (IJsApiInterceptor interceptor : pending) {
            JsInterceptorManager.getInstance().addInterceptor(productId, interceptor);
        }
        // Clearing the list means a second apply does not register the same interceptors again.
        pending.clear();
    }

    public Context getContext() {
        return context;
    }
}

/*
 * Process-wide registry of JS-API interceptors, each stored with the product id it was added for
 * or with the global key. getInterceptor matches product and method, prefers an entry for the
 * caller's product id and otherwise takes a global one, with later additions winning over earlier
 * ones.
 */
package com.heytap.webpro.jsbridge;

import android.text.TextUtils;

import com.heytap.webpro.jsbridge.interceptor.IJsApiInterceptor;

import java.util.ArrayList;
import java.util.List;

/** Holds the JS-API interceptors, global ones and those added per product id (business). */
public class JsInterceptorManager {
    private static final String GLOBAL = "";
    /**
     * Each entry is {product id, interceptor}, in insertion order.
     */
    private final List<Object[]> interceptors = new ArrayList<>();

    private JsInterceptorManager() {
    }

    public static JsInterceptorManager getInstance() {
        return Holder.INSTANCE;
    }

    public JsInterceptorManager addInterceptor(IJsApiInterceptor interceptor) {
        return addInterceptor(GLOBAL, interceptor);
    }

    public synchronized JsInterceptorManager addInterceptor(String productId, IJsApiInterceptor interceptor) {
        if (interceptor != null) {
            // A null product id is stored as global; a null interceptor is ignored.
            interceptors.add(new Object[]{productId == null ? GLOBAL : productId, interceptor});
        }
        return this;
    }

    /** The interceptor of that product id (or a global one) for product.method, or null. */
    public synchronized IJsApiInterceptor getInterceptor(String productId, String product, String method) {
        IJsApiInterceptor global = null;
        // Scanning from the end makes the newest match win. E.g. global A, then B for product x,
        // then global C, all for common.open: a lookup for x returns B, and one for y returns C.
        for (int i = interceptors.size() - 1; i >= 0; i--) {
            Object[] entry = interceptors.get(i);
            IJsApiInterceptor interceptor = (IJsApiInterceptor) entry[1];
            if (!TextUtils.equals(interceptor.getProduct(), product) || !TextUtils.equals(interceptor.getMethod(), method)) {
                continue;
            }
            if (TextUtils.equals((String) entry[0], productId)) {
                return interceptor;
            }
            if (global == null && GLOBAL.equals(entry[0])) {
                global = interceptor;
            }
        }
        return global;
    }

    private static final class Holder {
        private static final JsInterceptorManager INSTANCE = new JsInterceptorManager();
    }
}

package com.platform.usercenter.bizuws;

import android.content.Context;

import com.heytap.webpro.jsbridge.JsInterceptorManager;
import com.heytap.webpro.jsbridge.interceptor.IJsApiInterceptor;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets up the web bridge for one business: the interceptors added to the builder answer that business's pages
 * (its product id).
 */
public class BizUwsAgent {

    public static class Builder {
        private final String productId;
        private final List<IJsApiInterceptor> interceptors = new ArrayList<>();

        public Builder(Context context, String productId) {
            this.productId = productId;
        }

        public Builder addInterceptor(IJsApiInterceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public void build() {
            for (IJsApiInterceptor interceptor : interceptors) {
                JsInterceptorManager.getInstance().addInterceptor(productId, interceptor);
            }
        }
    }
}

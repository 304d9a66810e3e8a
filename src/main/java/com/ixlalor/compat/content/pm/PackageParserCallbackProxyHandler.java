/*
 * Routes proxied calls by method name to a CallbackNative: hasFeature and getOverlayApks take one
 * String, getOverlayPaths takes two. The callback's result is returned as is; any other method
 * name yields null.
 */
package com.ixlalor.compat.content.pm;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

class PackageParserCallbackProxyHandler implements InvocationHandler {
    /**
     * Must be set before any of the three routed methods is called, or invoke throws
     * NullPointerException.
     */
    PackageParserNative.CallbackNative callback;

    @Override
    public Object invoke(Object obj, Method method, Object[] args) {
        if ("hasFeature".equals(method.getName())) {
            return this.callback.hasFeature((String) args[0]);
        }
        if ("getOverlayPaths".equals(method.getName())) {
            return this.callback.getOverlayPaths((String) args[0], (String) args[1]);
        }
        if ("getOverlayApks".equals(method.getName())) {
            return this.callback.getOverlayApks((String) args[0]);
        }
        return null;
    }
}

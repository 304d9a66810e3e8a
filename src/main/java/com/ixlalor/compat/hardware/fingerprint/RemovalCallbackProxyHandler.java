/*
 * Translates proxied fingerprint removal callbacks into RemovalCallbackNative calls: the first
 * argument is wrapped in a new FingerprintNative and the second unboxed to int, and onRemovalError
 * also passes the third as a CharSequence. Other methods do nothing and return null.
 */
package com.ixlalor.compat.hardware.fingerprint;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class RemovalCallbackProxyHandler implements InvocationHandler {
    FingerprintManagerNative.RemovalCallbackNative removalCallback;

    @Override
    public Object invoke(Object obj, Method method, Object[] args) {
        if ("onRemovalError".equals(method.getName())) {
            // args[1] must be a non-null Integer, or unboxing throws.
            this.removalCallback.onRemovalError(new FingerprintNative(args[0]), ((Integer) args[1]).intValue(), (CharSequence) args[2]);
        } else if ("onRemovalSucceeded".equals(method.getName())) {
            this.removalCallback.onRemovalSucceeded(new FingerprintNative(args[0]), ((Integer) args[1]).intValue());
        }
        return null;
    }
}

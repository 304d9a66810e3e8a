/*
 * Forwards a proxied onCountryDetected call to the CountryListenerNative, wrapping the first
 * argument in a new CountryNative; other methods do nothing and return null.
 */
package com.ixlalor.compat.location;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

class CountryListenerProxyHandler implements InvocationHandler {
    CountryListenerNative listener;

    @Override
    public Object invoke(Object obj, Method method, Object[] args) {
        if ("onCountryDetected".equals(method.getName())) {
            this.listener.onCountryDetected(new CountryNative(args[0]));
        }
        return null;
    }
}

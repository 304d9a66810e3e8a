/*
 * The observer field must be assigned before any proxied call arrives. If it is null, forwarding
 * throws NullPointerException.
 */
package com.ixlalor.compat.view;

import android.os.Bundle;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Forwards onWindowStateChange calls made on a proxy to the wrapped IOpWindowStateObserverNative.
 */
final class WindowStateObserverProxyHandler implements InvocationHandler {
    IOpWindowManagerNative.IOpWindowStateObserverNative observer;

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // Methods are matched by name alone. Every call returns null, whether it was forwarded or
        // not, and the observer receives a new Bundle built from the first argument.
        if ("onWindowStateChange".equals(method.getName())) {
            observer.onWindowStateChange(new Bundle((Bundle) args[0]));
        }
        return null;
    }
}

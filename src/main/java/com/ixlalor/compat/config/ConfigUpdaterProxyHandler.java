/*
 * Acts as a reflection proxy handler that forwards updateConfig calls to a ConfigUpdaterNative,
 * casting the first argument to JSONArray; invoke returns null for every call.
 */
package com.ixlalor.compat.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import org.json.JSONArray;

class ConfigUpdaterProxyHandler implements InvocationHandler {
    /**
     * Must be assigned before updateConfig reaches the proxy, or the call throws
     * NullPointerException.
     */
    ConfigObserverNative.ConfigUpdaterNative configUpdater;

    @Override
    public Object invoke(Object obj, Method method, Object[] args) {
        if ("updateConfig".equals(method.getName())) {
            this.configUpdater.updateConfig((JSONArray) args[0]);
        }
        return null;
    }
}

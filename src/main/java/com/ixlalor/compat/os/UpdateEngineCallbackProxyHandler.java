/*
 * Acts as the InvocationHandler of a dynamic proxy that passes update engine status and completion
 * callbacks on to an UpdateEngineCallbackNative.
 */
package com.ixlalor.compat.os;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

class UpdateEngineCallbackProxyHandler implements InvocationHandler {
    UpdateEngineCallbackNative callback;

    // Forwards the proxied update engine callbacks to the wrapped callback.
    @Override
    public Object invoke(Object proxy, Method m, Object[] args) {
        if ("onStatusUpdate".equals(m.getName())) {
            // The progress argument arrives as a Float and is narrowed with intValue(), which
            // drops the fraction, so 42.9f becomes 42.
            this.callback.onStatusUpdate((Integer) args[0], ((Float) args[1]).intValue());
        }
        if ("onPayloadApplicationComplete".equals(m.getName())) {
            this.callback.onPayloadApplicationComplete((Integer) args[0]);
        }
        return null;
    }
}

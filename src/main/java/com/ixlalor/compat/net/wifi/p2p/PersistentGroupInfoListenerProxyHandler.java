/*
 * Serves as the InvocationHandler of a dynamic proxy, turning framework persistent-group callbacks
 * into calls on a PersistentGroupInfoListenerNative.
 */
package com.ixlalor.compat.net.wifi.p2p;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class PersistentGroupInfoListenerProxyHandler implements InvocationHandler {
    /**
     * Must be assigned before the proxy is called, or the first matching call throws
     * NullPointerException.
     */
    WifiP2pManagerNative.PersistentGroupInfoListenerNative listener;

    // Forwards the proxied framework callback to the wrapped listener.
    @Override
    public Object invoke(Object proxy, Method m, Object[] args) {
        if ("onPersistentGroupInfoAvailable".equals(m.getName())) {
            this.listener.onPersistentGroupInfoAvailable(new WifiP2pGroupListNative(args[0]));
        }
        return null;
    }
}

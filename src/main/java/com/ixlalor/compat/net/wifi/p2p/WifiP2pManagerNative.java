/*
 * Declares the callback interface that receives the wrapped persistent P2P group list from
 * PersistentGroupInfoListenerProxyHandler.
 */
package com.ixlalor.compat.net.wifi.p2p;

public class WifiP2pManagerNative {

    public interface PersistentGroupInfoListenerNative {
        void onPersistentGroupInfoAvailable(WifiP2pGroupListNative wifiP2pGroupListNative);
    }
}

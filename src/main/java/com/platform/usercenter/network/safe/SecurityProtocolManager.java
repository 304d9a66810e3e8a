/*
 * Creates one SecurityProtocolManager lazily, through a nested holder class, the first time the
 * holder is used.
 */
package com.platform.usercenter.network.safe;

public class SecurityProtocolManager {
    private SecurityProtocolManager(){
    }

    private static class LazyHolder {
        static final SecurityProtocolManager instance = new SecurityProtocolManager();
    }

    public static class SecurityKeys {
    }
}

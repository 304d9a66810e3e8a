/*
 * Wraps network-module builder creation for a base URL; the one-argument form leaves encryption
 * off, and callers add interceptors before building.
 */
package com.platform.usercenter.country.net;

import com.platform.usercenter.network.NetworkModule;

public class ScNetworkManager {

    public static NetworkModule.Builder createBuilder(String baseUrl) {
        return createBuilderWithFlag(baseUrl, false);
    }

    public static NetworkModule.Builder createBuilderWithFlag(String baseUrl, boolean isEncryptFlagSet) {
        return new NetworkModule.Builder(baseUrl).setEncrypt(isEncryptFlagSet);
    }

}

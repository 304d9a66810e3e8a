/*
 * Supplies the TrustManagerFactory that the trust manager and SSL socket factory providers take as
 * input. get() delegates through the static proxy to the module's createTrustManagerFactory.
 */
package com.platform.usercenter.sdk.verifysystembasic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.net.ssl.TrustManagerFactory;

@DaggerGenerated
public final class VerifySysNetworkConfigModule_ProvideTrustManagerFactoryFactory implements Factory<TrustManagerFactory> {
    private VerifySysNetworkConfigModule module;

    public VerifySysNetworkConfigModule_ProvideTrustManagerFactoryFactory(VerifySysNetworkConfigModule verifySysNetworkConfigModule) {
        this.module = verifySysNetworkConfigModule;
    }

    /**
     * Static alternative to the constructor, giving a factory bound to the given module.
     */
    public static VerifySysNetworkConfigModule_ProvideTrustManagerFactoryFactory create(VerifySysNetworkConfigModule verifySysNetworkConfigModule) {
        return new VerifySysNetworkConfigModule_ProvideTrustManagerFactoryFactory(verifySysNetworkConfigModule);
    }

    public static TrustManagerFactory proxyProvideTrustManagerFactory(VerifySysNetworkConfigModule verifySysNetworkConfigModule) {
        // Returned as the module gives it, with no Preconditions.checkNotNullFromProvides wrapping.
        return verifySysNetworkConfigModule.createTrustManagerFactory();
    }

    @Override // javax.inject.Provider
    public TrustManagerFactory get() {
        // Each call reaches the module again. This factory holds no cached TrustManagerFactory, so
        // any sharing depends on how the component wraps it.
        return proxyProvideTrustManagerFactory(this.module);
    }
}

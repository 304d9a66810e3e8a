/*
 * Turns a TrustManagerFactory into the X509TrustManager used by the SSL socket factory provider.
 * get() first obtains the factory from its provider, then passes it to the module's
 * createX509TrustManager.
 */
package com.platform.usercenter.sdk.verifysystembasic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

@DaggerGenerated
public final class VerifySysNetworkConfigModule_ProvideTrustManagerForCertificatesFactory implements Factory<X509TrustManager> {
    private VerifySysNetworkConfigModule module;
    /**
     * Queried on every get(), so the trust manager is derived from whatever TrustManagerFactory
     * this provider hands out at that moment.
     */
    private Provider<TrustManagerFactory> trustManagerFactoryProvider;

    public VerifySysNetworkConfigModule_ProvideTrustManagerForCertificatesFactory(VerifySysNetworkConfigModule module, Provider<TrustManagerFactory> trustManagerFactoryProvider) {
        this.module = module;
        this.trustManagerFactoryProvider = trustManagerFactoryProvider;
    }

    /**
     * The module's trust manager is returned unchanged, with no Preconditions.checkNotNullFromProvides wrapping.
     */
    public static X509TrustManager proxyProvideTrustManagerForCertificates(VerifySysNetworkConfigModule verifySysNetworkConfigModule, TrustManagerFactory trustManagerFactory) {
        return verifySysNetworkConfigModule.createX509TrustManager(trustManagerFactory);
    }

    @Override // javax.inject.Provider
    public X509TrustManager get() {
        // The provider call runs before createX509TrustManager. If it throws, the module method is
        // never invoked.
        return proxyProvideTrustManagerForCertificates(this.module, this.trustManagerFactoryProvider.get());
    }
}

/*
 * Builds the SSLSocketFactory for Dagger from two upstream providers. get() pulls a
 * TrustManagerFactory and an X509TrustManager, then hands both, with the held module, to
 * createSslSocketFactory.
 */
package com.platform.usercenter.sdk.verifysystembasic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

@DaggerGenerated
public final class VerifySysNetworkConfigModule_ProvideSSLSocketFactoryFactory implements Factory<SSLSocketFactory> {
    private VerifySysNetworkConfigModule module;
    /**
     * Supplies the TrustManagerFactory. It is queried again on each get(), as is the trust manager
     * provider below.
     */
    private Provider<TrustManagerFactory> trustManagerFactoryProvider;
    private Provider<X509TrustManager> trustManagerProvider;

    /**
     * All three references are stored as given, and nothing here checks them for null.
     */
    public VerifySysNetworkConfigModule_ProvideSSLSocketFactoryFactory(VerifySysNetworkConfigModule module, Provider<TrustManagerFactory> trustManagerFactoryProvider, Provider<X509TrustManager> trustManagerProvider) {
        this.module = module;
        this.trustManagerFactoryProvider = trustManagerFactoryProvider;
        this.trustManagerProvider = trustManagerProvider;
    }

    /**
     * The module's socket factory is returned without passing through Preconditions.checkNotNullFromProvides, unlike the
     * hostname verifier and interceptor.
     */
    public static SSLSocketFactory proxyProvideSSLSocketFactory(VerifySysNetworkConfigModule verifySysNetworkConfigModule, TrustManagerFactory trustManagerFactory, X509TrustManager x509TrustManager) {
        return verifySysNetworkConfigModule.createSslSocketFactory(trustManagerFactory, x509TrustManager);
    }

    @Override // javax.inject.Provider
    public SSLSocketFactory get() {
        // The two providers are called left to right, TrustManagerFactory first, before
        // createSslSocketFactory runs. If either provider throws, the module is never reached.
        return proxyProvideSSLSocketFactory(this.module, this.trustManagerFactoryProvider.get(), this.trustManagerProvider.get());
    }
}

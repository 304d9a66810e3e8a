/*
 * Supplies an OkHttp Interceptor to Dagger. get() forwards to the static proxy, which asks the
 * held module's createInterceptor for the instance and rejects a null result through
 * Preconditions.checkNotNullFromProvides.
 */
package com.platform.usercenter.sdk.verifysystembasic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

@DaggerGenerated
public final class VerifySysNetworkConfigModule_ProvideLogInterceptorFactory implements Factory<Interceptor> {
    /**
     * The module is fixed at construction and consulted again on every get(). This factory keeps
     * no interceptor of its own between calls.
     */
    private final VerifySysNetworkConfigModule module;

    public VerifySysNetworkConfigModule_ProvideLogInterceptorFactory(VerifySysNetworkConfigModule verifySysNetworkConfigModule) {
        this.module = verifySysNetworkConfigModule;
    }

    public static VerifySysNetworkConfigModule_ProvideLogInterceptorFactory create(VerifySysNetworkConfigModule verifySysNetworkConfigModule) {
        return new VerifySysNetworkConfigModule_ProvideLogInterceptorFactory(verifySysNetworkConfigModule);
    }

    /**
     * The module's createInterceptor decides which interceptor is returned, and the result passes
     * through Preconditions.checkNotNullFromProvides.
     */
    public static Interceptor proxyProvideLogInterceptor(VerifySysNetworkConfigModule verifySysNetworkConfigModule) {
        return Preconditions.checkNotNullFromProvides(verifySysNetworkConfigModule.createInterceptor());
    }

    @Override // javax.inject.Provider
    public Interceptor get() {
        // A null module throws NullPointerException here when createInterceptor is called on it,
        // before the null check on the result is reached.
        return proxyProvideLogInterceptor(this.module);
    }
}

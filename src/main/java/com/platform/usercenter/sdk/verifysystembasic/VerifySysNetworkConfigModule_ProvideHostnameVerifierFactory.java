package com.platform.usercenter.sdk.verifysystembasic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.net.ssl.HostnameVerifier;

@DaggerGenerated
public final class VerifySysNetworkConfigModule_ProvideHostnameVerifierFactory implements Factory<HostnameVerifier> {
    private VerifySysNetworkConfigModule module;

    public VerifySysNetworkConfigModule_ProvideHostnameVerifierFactory(VerifySysNetworkConfigModule module) {
        this.module = module;
    }

    /**
     * Static entry point, so a component can build the verifier without a factory instance. The
     * module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static HostnameVerifier proxyProvideHostnameVerifier(VerifySysNetworkConfigModule verifySysNetworkConfigModule) {
        return Preconditions.checkNotNullFromProvides(verifySysNetworkConfigModule.getHostnameVerifier());
    }

    @Override // javax.inject.Provider
    public HostnameVerifier get() {
        // The module is asked again on every get(). This factory keeps no instance of its own.
        return proxyProvideHostnameVerifier(this.module);
    }
}

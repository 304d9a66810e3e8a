/*
 * Turns a NetworkModule.Builder into a Retrofit instance by fetching the builder from its provider
 * and handing it to provideRetrofit on the held VerifySysNetworkModule. Both dependencies come in
 * through create or the constructor and are only read afterwards; nothing is built until get is
 * called.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.module;

import com.platform.usercenter.network.NetworkModule;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/** Provider of VerifySysNetworkModule.provideRetrofit. */
@DaggerGenerated
public final class VerifySysNetworkModule_ProvideNormalRetrofitFactory implements Factory<Retrofit> {
    private final VerifySysNetworkModule module;
    private final Provider<NetworkModule.Builder> builderProvider;

    public VerifySysNetworkModule_ProvideNormalRetrofitFactory(VerifySysNetworkModule module,
                                                               Provider<NetworkModule.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    public static VerifySysNetworkModule_ProvideNormalRetrofitFactory create(VerifySysNetworkModule module,
                                                                             Provider<NetworkModule.Builder> builderProvider) {
        return new VerifySysNetworkModule_ProvideNormalRetrofitFactory(module, builderProvider);
    }

    @Override
    public Retrofit get() {
        // The builder is fetched anew on every get, so whether two Retrofit instances share one
        // builder depends on how that provider is scoped; a null Retrofit from the module throws
        // NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideRetrofit(builderProvider.get()));
    }
}

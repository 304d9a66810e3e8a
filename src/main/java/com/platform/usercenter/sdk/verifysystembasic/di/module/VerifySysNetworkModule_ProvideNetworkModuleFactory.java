/*
 * Supplies a NetworkModule.Builder to the injection graph: each get fetches an Interceptor from
 * the logging-interceptor provider and passes it to configureBuilder on the held
 * VerifySysNetworkModule. The factory keeps no instance of its own, so repeated get calls each
 * build a new builder unless the graph scopes this factory.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.module;

import com.platform.usercenter.network.NetworkModule;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Interceptor;

/** Provider of VerifySysNetworkModule.configureBuilder (the network module builder). */
@DaggerGenerated
public final class VerifySysNetworkModule_ProvideNetworkModuleFactory implements Factory<NetworkModule.Builder> {
    private final VerifySysNetworkModule module;
    private final Provider<Interceptor> loggingInterceptorProvider;

    public VerifySysNetworkModule_ProvideNetworkModuleFactory(VerifySysNetworkModule module,
                                                              Provider<Interceptor> loggingInterceptorProvider) {
        this.module = module;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
    }

    public static VerifySysNetworkModule_ProvideNetworkModuleFactory create(VerifySysNetworkModule module,
                                                                            Provider<Interceptor> loggingInterceptorProvider) {
        return new VerifySysNetworkModule_ProvideNetworkModuleFactory(module, loggingInterceptorProvider);
    }

    @Override
    public NetworkModule.Builder get() {
        // Dagger's checkNotNullFromProvides throws NullPointerException when configureBuilder
        // returns null, so a null builder fails here instead of in the Retrofit step, which takes
        // this same Builder type as its input.
        return Preconditions.checkNotNullFromProvides(module.configureBuilder(loggingInterceptorProvider.get()));
    }
}

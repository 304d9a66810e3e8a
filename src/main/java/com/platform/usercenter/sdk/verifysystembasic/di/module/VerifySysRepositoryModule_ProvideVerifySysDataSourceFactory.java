/*
 * Supplies the verification system's remote data source by fetching a Retrofit from its provider
 * and passing it to provideRemoteDataSource on the held VerifySysRepositoryModule. Its Retrofit
 * input is the same type that provideRetrofit in the network module returns. The module and
 * provider are fixed at construction, and each get call asks the module for a data source again.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.module;

import com.platform.usercenter.sdk.verifysystembasic.repository.remote.RemoteVerifySysBasicDataSource;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/** Provider of VerifySysRepositoryModule.provideRemoteDataSource. */
@DaggerGenerated
public final class VerifySysRepositoryModule_ProvideVerifySysDataSourceFactory implements Factory<RemoteVerifySysBasicDataSource> {
    private final VerifySysRepositoryModule module;
    private final Provider<Retrofit> retrofitProvider;

    public VerifySysRepositoryModule_ProvideVerifySysDataSourceFactory(VerifySysRepositoryModule module,
                                                                       Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static VerifySysRepositoryModule_ProvideVerifySysDataSourceFactory create(VerifySysRepositoryModule module,
                                                                                     Provider<Retrofit> retrofitProvider) {
        return new VerifySysRepositoryModule_ProvideVerifySysDataSourceFactory(module, retrofitProvider);
    }

    @Override
    public RemoteVerifySysBasicDataSource get() {
        // The Retrofit is fetched before the module is called; a null data source from the module
        // throws NullPointerException here rather than being injected.
        return Preconditions.checkNotNullFromProvides(module.provideRemoteDataSource(retrofitProvider.get()));
    }
}

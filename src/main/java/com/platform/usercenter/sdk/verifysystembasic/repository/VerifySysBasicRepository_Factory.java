/*
 * Builds VerifySysBasicRepository objects for dependency injection. get asks the provider for a
 * data source on every call and passes it to newInstance, so each call yields a new repository.
 * create wraps a provider in a factory, and newInstance builds one repository directly from a data
 * source the caller supplies.
 */
package com.platform.usercenter.sdk.verifysystembasic.repository;

import com.platform.usercenter.sdk.verifysystembasic.repository.remote.RemoteVerifySysBasicDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class VerifySysBasicRepository_Factory implements Factory<VerifySysBasicRepository> {
    private final Provider<RemoteVerifySysBasicDataSource> sourceProvider;

    public VerifySysBasicRepository_Factory(Provider<RemoteVerifySysBasicDataSource> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public VerifySysBasicRepository get() {
        return newInstance(sourceProvider.get());
    }

    public static VerifySysBasicRepository_Factory create(
            Provider<RemoteVerifySysBasicDataSource> sourceProvider) {
        return new VerifySysBasicRepository_Factory(sourceProvider);
    }

    public static VerifySysBasicRepository newInstance(RemoteVerifySysBasicDataSource source) {
        return new VerifySysBasicRepository(source);
    }
}

/*
 * Builds RemoteVerifySysBasicDataSource objects for dependency injection. Each get call takes a
 * VerifySysBasicApi from the held provider and hands it to newInstance, which constructs a new
 * data source around it. create is a static shortcut for wrapping a provider in this factory.
 */
package com.platform.usercenter.sdk.verifysystembasic.repository.remote;

import com.platform.usercenter.sdk.verifysystembasic.api.VerifySysBasicApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RemoteVerifySysBasicDataSource_Factory implements Factory<RemoteVerifySysBasicDataSource> {
    private Provider<VerifySysBasicApi> apiProvider;

    public RemoteVerifySysBasicDataSource_Factory(Provider<VerifySysBasicApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static RemoteVerifySysBasicDataSource_Factory create(Provider<VerifySysBasicApi> apiProvider) {
        return new RemoteVerifySysBasicDataSource_Factory(apiProvider);
    }

    @Override
    public RemoteVerifySysBasicDataSource get() {
        return newInstance(apiProvider.get());
    }

    public static RemoteVerifySysBasicDataSource newInstance(VerifySysBasicApi api) {
        return new RemoteVerifySysBasicDataSource(api);
    }
}

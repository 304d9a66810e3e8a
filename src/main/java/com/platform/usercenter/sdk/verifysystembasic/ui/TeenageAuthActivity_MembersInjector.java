/*
 * Fills the injected fields of a TeenageAuthActivity. injectMembers first stores the factory
 * provider itself in mFactoryProvider, then resolves the other provider once and stores the result
 * in mFactory. The static inject methods let each field be set on its own.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class TeenageAuthActivity_MembersInjector implements MembersInjector<TeenageAuthActivity> {
    private final Provider factorySource;

    private final Provider mFactoryProviderSource;

    public TeenageAuthActivity_MembersInjector(Provider factorySource, Provider mFactoryProviderSource) {
        this.factorySource = factorySource;
        this.mFactoryProviderSource = mFactoryProviderSource;
    }

    public static MembersInjector<TeenageAuthActivity> create(Provider factorySource, Provider mFactoryProviderSource) {
        return new TeenageAuthActivity_MembersInjector(factorySource, mFactoryProviderSource);
    }

    @Override
    public void injectMembers(TeenageAuthActivity instance) {
        injectMFactoryProvider(instance, mFactoryProviderSource);
        // The raw provider's value is cast to ViewModelProvider.Factory, so a provider that yields
        // any other type fails here with ClassCastException.
        injectMFactory(instance, (ViewModelProvider.Factory) factorySource.get());
    }

    public static void injectMFactory(TeenageAuthActivity instance, ViewModelProvider.Factory mFactory) {
         instance.mFactory = mFactory;
    }

    public static void injectMFactoryProvider(TeenageAuthActivity instance, Provider mFactoryProvider) {
         instance.mFactoryProvider = mFactoryProvider;
    }
}

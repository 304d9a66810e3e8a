/*
 * Fills the three injected fields of a VerifySystemBasicMainActivity from three providers.
 * injectMembers sets the component first, then the factory provider, then the factory, so all
 * three are assigned when it returns. Each static inject method sets one field on its own.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui;

import androidx.lifecycle.ViewModelProvider;

import com.platform.usercenter.sdk.verifysystembasic.di.component.VerifySystemBasicComponent;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class VerifySystemBasicMainActivity_MembersInjector implements MembersInjector<VerifySystemBasicMainActivity> {
    private final Provider componentSource;

    private final Provider mFactoryProviderSource;

    private final Provider factorySource;

    public VerifySystemBasicMainActivity_MembersInjector(Provider componentSource, Provider mFactoryProviderSource,
            Provider factorySource) {
        this.componentSource = componentSource;
        this.mFactoryProviderSource = mFactoryProviderSource;
        this.factorySource = factorySource;
    }

    public static MembersInjector<VerifySystemBasicMainActivity> create(Provider componentSource,
            Provider mFactoryProviderSource, Provider factorySource) {
        return new VerifySystemBasicMainActivity_MembersInjector(componentSource, mFactoryProviderSource, factorySource);
    }

    @Override
    public void injectMembers(VerifySystemBasicMainActivity instance) {
        // The component provider is resolved and cast to VerifySystemBasicComponent; a value of
        // another type throws ClassCastException before either factory field is touched.
        injectComponent(instance, (VerifySystemBasicComponent)componentSource.get());
        // Unlike the other two fields, this one receives the Provider object itself rather than a
        // value resolved from it.
        injectMFactoryProvider(instance, mFactoryProviderSource);
        injectMFactory(instance, (ViewModelProvider.Factory) factorySource.get());
    }

    public static void injectMFactory(VerifySystemBasicMainActivity instance, ViewModelProvider.Factory mFactory) {
         instance.mFactory = mFactory;
    }

    public static void injectMFactoryProvider(VerifySystemBasicMainActivity instance,
            Provider mFactoryProvider) {
         instance.mFactoryProvider = mFactoryProvider;
    }

    public static void injectComponent(VerifySystemBasicMainActivity instance, VerifySystemBasicComponent component) {
         instance.mVerifySystemBasicComponent = component;
    }
}

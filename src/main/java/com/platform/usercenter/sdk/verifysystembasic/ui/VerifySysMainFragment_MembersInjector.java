/*
 * Fills the one injected field of a VerifySysMainFragment. injectMembers resolves the held
 * provider each time it runs and assigns the result, cast to ViewModelProvider.Factory, to the
 * fragment's mFactory. injectFactory sets that field directly for callers that already hold a
 * factory.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class VerifySysMainFragment_MembersInjector implements MembersInjector<VerifySysMainFragment> {
    private final Provider factorySource;

    public VerifySysMainFragment_MembersInjector(Provider factorySource) {
        this.factorySource = factorySource;
    }

    public static MembersInjector<VerifySysMainFragment> create(Provider factorySource) {
        return new VerifySysMainFragment_MembersInjector(factorySource);
    }

    @Override
    public void injectMembers(VerifySysMainFragment instance) {
        injectFactory(instance, (ViewModelProvider.Factory) factorySource.get());
    }

    public static void injectFactory(VerifySysMainFragment instance, ViewModelProvider.Factory factory) {
         instance.mFactory = factory;
    }
}

/*
 * Dagger factory that builds a VerifySysBasicViewModel from an IVerifySysBasicRepository and a
 * ProtocolHelper. The instance form pulls both values from its providers on every get(). The
 * static newInstance builds the view model directly from values the caller already holds.
 */
package com.platform.usercenter.sdk.verifysystembasic.viewmodel;

import com.platform.usercenter.basic.core.mvvm.ProtocolHelper;
import com.platform.usercenter.sdk.verifysystembasic.repository.IVerifySysBasicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * VerifySysBasicViewModel工厂类
 *
 */
@DaggerGenerated
public final class VerifySysBasicViewModel_Factory implements Factory<VerifySysBasicViewModel> {
  private final Provider<IVerifySysBasicRepository> repositoryProvider;

  private final Provider<ProtocolHelper> helperProvider;

  public VerifySysBasicViewModel_Factory(Provider<IVerifySysBasicRepository> repositoryProvider,
      Provider<ProtocolHelper> helperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public VerifySysBasicViewModel get() {
    // Both providers are queried on each call, so whether two view models share a repository or
    // helper depends on how those providers are scoped.
    return newInstance(repositoryProvider.get(), helperProvider.get());
  }

  public static VerifySysBasicViewModel_Factory create(
      Provider<IVerifySysBasicRepository> repositoryProvider,
      Provider<ProtocolHelper> helperProvider) {
    return new VerifySysBasicViewModel_Factory(repositoryProvider, helperProvider);
  }

  public static VerifySysBasicViewModel newInstance(IVerifySysBasicRepository repository,
      ProtocolHelper helper) {
    return new VerifySysBasicViewModel(repository, helper);
  }
}

/*
 * Dagger factory that builds a VerifySysViewModelFactory from a map supplied by an untyped
 * Provider.
 */
package com.platform.usercenter.sdk.verifysystembasic.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * VerifySysViewModelFactory构造类
 *
 */
@DaggerGenerated
public final class VerifySysViewModelFactory_Factory implements Factory<VerifySysViewModelFactory> {
  private final Provider viewModelMapProvider;

  public VerifySysViewModelFactory_Factory(Provider viewModelMapProvider) {
    this.viewModelMapProvider = viewModelMapProvider;
  }

  @Override
  public VerifySysViewModelFactory get() {
    // The raw provider's value is cast to Map here, so a provider returning anything else fails
    // with ClassCastException.
    return newInstance((Map) viewModelMapProvider.get());
  }

  public static VerifySysViewModelFactory_Factory create(Provider viewModelMapProvider) {
    return new VerifySysViewModelFactory_Factory(viewModelMapProvider);
  }

  public static VerifySysViewModelFactory newInstance(Map viewModelMap) {
    return new VerifySysViewModelFactory(viewModelMap);
  }
}

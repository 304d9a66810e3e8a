/*
 * Dagger members injector that fills SelectCountryH5ContainerFragment.viewModelFactory when Dagger
 * injects the fragment.
 */
package com.platform.usercenter.sdk.verifysystembasic.webview.executor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

/**
 * 选择国家的H5容器Fragment成员注入类
 *
 */
@DaggerGenerated
public final class SelectCountryH5ContainerFragment_MembersInjector implements MembersInjector<SelectCountryH5ContainerFragment> {
  /**
   * A single provider is reused for every fragment injected by this injector, so all of them share
   * the same provider object.
   */
  private final Provider viewModelFactoryProvider;

  public SelectCountryH5ContainerFragment_MembersInjector(Provider viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SelectCountryH5ContainerFragment> create(Provider viewModelFactoryProvider) {
    return new SelectCountryH5ContainerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SelectCountryH5ContainerFragment instance) {
    // injectMembers only delegates to the static helper, so code holding a provider can inject a
    // fragment without creating an injector.
    injectViewModelFactory(instance, viewModelFactoryProvider);
  }

  /**
   * The provider is stored as-is into viewModelFactory, with no call to get() here.
   */
  public static void injectViewModelFactory(SelectCountryH5ContainerFragment instance, Provider viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

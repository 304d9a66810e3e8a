/*
 * Dagger members injector that fills GetCaptchaExecutor.viewModelFactory with the provider it was
 * given.
 */
package com.platform.usercenter.sdk.verifysystembasic.webview.executor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

/**
 * GetCaptchaExecutor成员注入类
 *
 */
@DaggerGenerated
public final class GetCaptchaExecutor_MembersInjector implements MembersInjector<GetCaptchaExecutor> {
  private final Provider factoryProvider;

  public GetCaptchaExecutor_MembersInjector(Provider factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<GetCaptchaExecutor> create(Provider factoryProvider) {
    return new GetCaptchaExecutor_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(GetCaptchaExecutor instance) {
    injectFactory(instance, factoryProvider);
  }

  /**
   * The provider object itself is stored, not its value, so GetCaptchaExecutor calls get() on it
   * each time it needs a factory.
   */
  public static void injectFactory(GetCaptchaExecutor instance, Provider factory) {
    instance.viewModelFactory = factory;
  }
}

/*
 * Dagger factory for SessionViewModel, which has no dependencies. A single factory instance is
 * shared through a holder class, and every get() builds a new SessionViewModel.
 */
package com.platform.usercenter.sdk.verifysystembasic.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * SessionViewModel工厂
 *
 */
@DaggerGenerated
public final class SessionViewModel_Factory implements Factory<SessionViewModel> {

  /**
   * The holder class is initialised only on the first getInstance() call, and JVM class
   * initialisation makes creating INSTANCE thread-safe.
   */
  private static final class InstanceHolder {
    private static final SessionViewModel_Factory INSTANCE = new SessionViewModel_Factory();

    static SessionViewModel_Factory instance() {
      return INSTANCE;
    }
  }

  public static SessionViewModel_Factory getInstance() {
    return InstanceHolder.instance();
  }

  public static SessionViewModel create() {
    return new SessionViewModel();
  }

  @Override
  public SessionViewModel get() {
    return create();
  }

}

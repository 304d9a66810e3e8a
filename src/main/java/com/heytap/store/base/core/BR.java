package com.heytap.store.base.core;

/** Binding variable ids this module's code sets (the data binding compiler's BR for the module). */
public class BR {
  public static final int _all = 0;

  public static final int data = 1;
}

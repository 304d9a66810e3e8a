package com.ixlalor.store.message;

/**
 * Data binding variable ids of this module. The ids are the same in every module of this app (names in
 * base.component's mapper table keep its numbers, the rest follow in sorted order), so a binding of one
 * module can be given a variable id taken from another module's BR.
 */
public class BR {
  public static final int _all = 0;

  public static final int item = 29;

  public static final int messageBrId = 32;
}

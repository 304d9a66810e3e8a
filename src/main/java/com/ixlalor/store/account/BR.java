package com.ixlalor.store.account;

/**
 * Data binding variable ids of this module. The ids are the same in every module of this app (names in
 * base.component's mapper table keep its numbers, the rest follow in sorted order), so a binding of one
 * module can be given a variable id taken from another module's BR.
 */
public class BR {
  public static final int _all = 0;

  public static final int singleProductView = 7;

  public static final int view = 8;

  public static final int activity = 11;

  public static final int dialog = 20;

  public static final int orderEntity = 34;

  public static final int entity = 5;
}

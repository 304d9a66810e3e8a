package com.ixlalor.store.service;

/**
 * Data binding variable ids of this module. The ids are the same in every module of this app (names in
 * base.component's mapper table keep its numbers, the rest follow in sorted order), so a binding of one
 * module can be given a variable id taken from another module's BR.
 */
public class BR {
  public static final int _all = 0;

  public static final int entity = 5;

  public static final int dialog = 20;

  public static final int selfHelpView = 41;

  public static final int serviceView = 43;

  public static final int toolBarEntity = 45;

  public static final int toolBarView = 46;

  public static final int warrantyResponse = 56;
}

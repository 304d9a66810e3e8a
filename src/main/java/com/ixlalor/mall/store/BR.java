/*
 * Integer property ids; the mapper's name table gives 0 as "_all" and 6 as "loginView".
 */
package com.ixlalor.mall.store;

public class BR {
  public static final int ALL = 0;

  public static final int LOGIN_VIEW = 6;

  public static final int DATA_BINDING_ID_13 = 13;

  public static final int item = 29;

  public static final int text = 48;
}

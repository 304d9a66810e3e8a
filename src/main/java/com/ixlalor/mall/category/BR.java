package com.ixlalor.mall.category;

/**
 * generated
 */
public class BR {
  public static final int _all = 0;

  /**
   * Must equal the key paired with "loginView" in DataBinderMapperImpl.InnerBrLookup.
   */
  public static final int loginView = 6;
}

/*
 * Integer ids for bindable property names; loginView and viewModel match names in
 * DataBinderMapperImpl's lookup.
 */
package com.ixlalor.mall.category;

/**
 * generated
 */
public class BR {
  public static final int _all = 0;

  public static final int loginView = 6;

  public static final int allId = 0;

  public static final int loginViewId = 11;

  public static final int viewModel = 10;
}

package com.ixlalor.mall.discover;

/** Variable ids of the data-bound layouts of this module (what the data binding compiler writes as BR). */
public class BR {
  public static final int _all = 0;
  public static final int data = 1;
  public static final int entity = 2;
  public static final int vModel = 3;
  public static final int view = 4;
}

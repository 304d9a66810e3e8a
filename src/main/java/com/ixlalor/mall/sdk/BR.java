package com.ixlalor.mall.sdk;

/**
 * Data binding variable ids of this module, as DataBinderMapperImpl names them (messageDialog,
 * used by the message notification dialogs, and pinCodeView, used by the PIN code input, follow the
 * last one there).
 */
public class BR {
  public static final int _all = 0;

  public static final int AppServiceHelper = 1;

  public static final int ImageSize = 2;

  public static final int adapter = 3;

  public static final int click = 4;

  public static final int clickListener = 5;

  public static final int data = 6;

  public static final int dialog = 7;

  public static final int entity = 8;

  public static final int layoutData = 9;

  public static final int loginView = 10;

  public static final int singleProductView = 11;

  public static final int store = 12;

  public static final int view = 13;

  public static final int viewClickListener = 14;

  public static final int viewModel = 15;

  public static final int messageDialog = 16;

  public static final int pinCodeView = 17;
}

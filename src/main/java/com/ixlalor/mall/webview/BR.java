package com.ixlalor.mall.webview;

/**
 * Data binding variable ids of this module.
 */
public class BR {
  /**
   * Binding classes compare incoming ids to these values in setVariable.
   */
  public static final int all = 0;

  /**
   * DialogWebviewLayoutBindingImpl accepts a variable only under this id.
   */
  public static final int dialog = 7;

  public static final int entity = 13;
}

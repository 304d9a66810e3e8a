/*
 * Fixed integer ids that name the variables of this module's data-bound layouts. A binding's
 * setVariable(id, value) and notifyPropertyChanged(id) take these ids, so each value must match
 * the binding classes that use it.
 */
package com.ixlalor.mall.productdetail.impl;

/** Variable ids of the data-bound layouts of this module (what the data binding compiler writes as BR). */
public class BR {
  /**
   * Id 0 stands for all properties at once; passing it to notifyPropertyChanged refreshes every
   * bound value.
   */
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
  /**
   * Names are case-sensitive, so appServiceHelper is a separate variable from AppServiceHelper
   * (1), and a layout binds whichever spelling it declares.
   */
  public static final int appServiceHelper = 16;
  public static final int appliedView = 17;
  public static final int benefit = 18;
  public static final int carrier = 19;
  public static final int comment = 20;
  public static final int commentView = 21;
  public static final int commerceView = 22;
  public static final int deliveryStoreDialog = 23;
  public static final int deliveryText = 24;
  public static final int deliveryView = 25;
  public static final int discountEntity = 26;
  public static final int e = 27;
  public static final int faqAdapter = 28;
  public static final int faqViewEntity = 29;
  public static final int groupOffer = 30;
  public static final int highlightItem = 31;
  public static final int item = 32;
  public static final int memberConfig = 33;
  public static final int offerView = 34;
  public static final int offlineStore = 35;
  public static final int priceView = 36;
  public static final int skuItemLayout = 37;
  public static final int tradeInAnything = 38;
  public static final int tradeInEntity = 39;
  public static final int viewEntity = 40;
}

package com.ixlalor.store.base.component;

/**
 * Data binding variable ids of this module. The ids are the same in every module of this app (names in
 * base.component's mapper table keep its numbers, the rest follow in sorted order), so a binding of one
 * module can be given a variable id taken from another module's BR.
 */
public class BR {
  public static final int _all = 0;

  public static final int clickListener = 3;

  public static final int data = 4;

  public static final int entity = 5;

  public static final int loginView = 6;

  public static final int view = 8;

  public static final int viewModel = 10;

  public static final int appBar = 12;

  public static final int b = 13;

  public static final int bean = 14;

  public static final int bottomBarEntity = 15;

  public static final int cardView = 16;

  public static final int couponView = 17;

  public static final int customerServiceView = 18;

  public static final int device = 19;

  public static final int dialogEntity = 21;

  public static final int e = 22;

  public static final int f = 23;

  public static final int featuredProductsEntity = 24;

  public static final int feedItem = 25;

  public static final int fullImageEntity = 26;

  public static final int i = 27;

  public static final int info = 28;

  public static final int item = 29;

  public static final int itemClickListener = 30;

  public static final int itemEntity = 31;

  public static final int notificationEntity = 33;

  public static final int orderView = 35;

  public static final int primaryClickListener = 36;

  public static final int product = 37;

  public static final int productView = 38;

  public static final int reviewItemView = 39;

  public static final int secondaryClickListener = 40;

  public static final int selfHelpView = 41;

  public static final int selfHelpViewEntity = 42;

  public static final int size = 44;

  public static final int toolBarView = 46;

  public static final int viewAccount = 47;

  public static final int bindTradeInEntity = 49;

  public static final int comment = 50;

  public static final int contact = 51;

  public static final int emptyEntity = 52;

  public static final int faqsViewEntity = 53;

  public static final int toolBarEntity = 45;

  public static final int topicEntity = 54;

  public static final int topicListEntity = 55;
}

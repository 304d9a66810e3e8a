package com.ixlalor.store;

public class BR {
  /**
   * Id 8 is named "singleProductView" in the account mapper's table. The store mapper's table
   * stops at 2, so convertBrIdToString(8) returns null there.
   */
  public static final int singleProductView = 8;

  /** The banner item's variable; its binding keeps it in mSingleProductView, so it is id 8 too. */
  public static final int benefitBanner = 8;
}

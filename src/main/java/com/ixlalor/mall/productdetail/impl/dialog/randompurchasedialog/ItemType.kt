package com.ixlalor.mall.productdetail.impl.dialog.randompurchasedialog

/** Row view types of the random-purchase list. */
enum class ItemType(val value: Int) {
    TITLE(0),
    PRODUCT(1)
}

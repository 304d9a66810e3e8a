package com.ixlalor.mall.productdetail.impl.dialog.randompurchasedialog

/** Where the random-purchase dialog was opened from. */
enum class SourceType {
    BENEFIT,
    ADD_TO_CART
}

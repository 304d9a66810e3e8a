package com.ixlalor.mall.productdetail.impl.dialog.randompurchasedialog

/**
 * productType of a random-purchase product as the server sends it: 2 is a bundle whose name and
 * picture are built from the chosen options.
 */
enum class ProductType(val value: Int) {
    COMMON(1),
    BUNDLE(2)
}

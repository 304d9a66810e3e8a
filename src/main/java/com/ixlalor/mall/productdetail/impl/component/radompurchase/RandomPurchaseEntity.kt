/*
 * Holds what a random-purchase row is bound with: a title, a product name, three optional product
 * lists and a RandomPurchaseAction handler. Every field is mutable and defaults to an empty string
 * or null.
 */
package com.ixlalor.mall.productdetail.impl.component.radompurchase

import com.ixlalor.mall.productdetail.impl.dialog.randompurchasedialog.RandomProductEntity

data class RandomPurchaseEntity (

        var title: String = "",
        var productName: String = "",
        var defaultProductList: List<RandomProductEntity>? = null,
        var productList: List<RandomProductEntity>? = null,
        var pickedProductList: List<RandomProductEntity>? = null,
        var action: RandomPurchaseAction? = null
            )

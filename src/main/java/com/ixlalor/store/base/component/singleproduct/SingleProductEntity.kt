/*
 * Holds the display strings and the optional click and exposure action for one product card. Every
 * field has a default, and a null action turns all callbacks into no-ops.
 */
package com.ixlalor.store.base.component.singleproduct

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SingleProductEntity(
    var productPicUrl: String = "",
    var discountDes: String = "",
    var productTitle: String = "",
    var productDes: String = "",
    var price: String = "",
    var pointsDeduction: String = "",
    var originalPrice: String = "",
    var buttonText: String = "",
    var action: SingleProductAction? = null,
    var padProductPicUrl: String? = ""
) : Parcelable

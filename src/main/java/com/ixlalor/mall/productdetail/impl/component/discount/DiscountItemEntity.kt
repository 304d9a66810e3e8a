/*
 * Describes one discount row; DiscountView copies its fields into a CheckboxEntity, with a null
 * actionText becoming empty, while discountNum and type are not passed on.
 */
package com.ixlalor.mall.productdetail.impl.component.discount

import com.ixlalor.mall.productdetail.impl.component.checkbox.CheckAction

data class DiscountItemEntity(
    var desc: String = "",
    var desColor: Int? = null,
    var hint: String = "",
    var enable: Boolean = false,
    var checked: Boolean = false,
    var discountNum: Double = 0.0,
    var actionText: String? = null,
    var action: CheckAction? = null,
    var type: DiscountType? = null
)

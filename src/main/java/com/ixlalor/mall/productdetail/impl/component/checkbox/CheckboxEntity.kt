/*
 * Mutable state for a checkbox row; CheckboxView reads it on each setData, and forceChecked
 * overrides both enabled and checked.
 */
package com.ixlalor.mall.productdetail.impl.component.checkbox

data class CheckboxEntity(
    var desc: CharSequence = "",
    var desColor: Int? = null,
    var hint: String = "",
    var actionText: String = "",
    /** force it checked */
    var forceChecked: Boolean = false,
    var uriText: String? = null,

    var enabled: Boolean = true,
    var checked: Boolean = false,
    var checkAction: CheckAction? = null,
)

/*
 * A mutable filter option: code, name and whether it is checked.
 */
package com.ixlalor.mall.category.api.response

class FilterTagResponse constructor(
    var optCode: String = "",
    var optName: String? = "",
    var isChecked: Boolean = false
)

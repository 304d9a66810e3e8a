/*
 * Holds a description, title and uid, each nullable, as one record.
 */
package com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog

data class Responses(
    val description: String?,
    val title: String?,
    val uid: String?
)

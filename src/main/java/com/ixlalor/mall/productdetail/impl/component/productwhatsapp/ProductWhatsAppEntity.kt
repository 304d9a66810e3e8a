/*
 * Holds optional button text, a visibility flag that defaults to false, and an optional click
 * action.
 */
package com.ixlalor.mall.productdetail.impl.component.productwhatsapp

data class ProductWhatsAppEntity(
    val whatsAppText: String?,
    val whatsAppVisible: Boolean = false,
    val action: (() -> Unit)?
)

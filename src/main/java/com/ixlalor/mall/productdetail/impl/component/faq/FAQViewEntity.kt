/*
 * Holds a product name and its optional list of FAQ entries.
 */
package com.ixlalor.mall.productdetail.impl.component.faq

data class FAQViewEntity(
    val productName: String?,
    val faqs: List<Faq>?
)

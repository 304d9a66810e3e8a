/*
 * Header title and row list that FAQsView.setData binds.
 */
package com.ixlalor.store.base.component.faqs

data class FAQsViewEntity(
    val mainTitle: String?,
    val faqs: List<FAQViewEntity>?
)

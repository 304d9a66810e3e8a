/*
 * Data for NewFAQsView: a main title and an optional FAQ list.
 */
package com.ixlalor.store.base.component.newfaq

data class NewFAQsViewEntity(
    var mainTitle: String? = null,
    var faqs: List<NewFAQViewEntity>? = null,
)

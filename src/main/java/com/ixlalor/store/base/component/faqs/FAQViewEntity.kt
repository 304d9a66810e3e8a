/*
 * Holds one FAQ row's title and link, both of which may be null.
 */
package com.ixlalor.store.base.component.faqs

data class FAQViewEntity(val title: String?, private val link: String?)

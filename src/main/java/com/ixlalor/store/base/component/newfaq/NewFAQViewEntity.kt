/*
 * One FAQ row: a title and a link, both optional.
 */
package com.ixlalor.store.base.component.newfaq

data class NewFAQViewEntity(
    var title: String? = null,
    var link: String? = null,
)

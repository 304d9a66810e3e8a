/*
 * Holds a tag's label text and its type string used to choose colour.
 */
package com.ixlalor.store.base.component.categoryProduct

data class CategoryProductTagEntity(
    var tagString: String? = "",
    var tagType: String? = ""
)

/*
 * Declares the single click callback for a category product item.
 */
package com.ixlalor.store.base.component.categoryProduct

interface CategoryProductAction {
    fun onItemClick()
}

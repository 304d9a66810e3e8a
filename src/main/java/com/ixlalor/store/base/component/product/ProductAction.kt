/*
 * Callbacks a product view fires on binding and on item click.
 */
package com.ixlalor.store.base.component.product

interface ProductAction {
    fun onBind()
    fun onItemClick()
}

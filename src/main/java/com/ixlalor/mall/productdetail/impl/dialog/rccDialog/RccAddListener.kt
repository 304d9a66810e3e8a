/*
 * Callbacks for adding the offer, confirming a chosen option position, and removing it.
 */
package com.ixlalor.mall.productdetail.impl.dialog.rccDialog

interface RccAddListener {
    fun onAddClick()
    fun onConfirm(position: Int)
    fun onRccRemove()
}

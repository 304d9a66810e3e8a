/*
 * Callbacks a tips dialog calls when its remove or cancel view is clicked.
 */
package com.ixlalor.mall.productdetail.impl.dialog.tipsDialog

interface TipsAction {
    fun onRemove()
    fun onCancel()
}

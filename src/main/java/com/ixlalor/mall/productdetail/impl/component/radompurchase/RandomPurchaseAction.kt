/*
 * Callback interface whose single method receives the picked RandomProductEntity list to show in a
 * dialog.
 */
package com.ixlalor.mall.productdetail.impl.component.radompurchase

import com.ixlalor.mall.productdetail.impl.dialog.randompurchasedialog.RandomProductEntity

interface RandomPurchaseAction {

    fun showProductListDialog(pickedList: List<RandomProductEntity>)
}

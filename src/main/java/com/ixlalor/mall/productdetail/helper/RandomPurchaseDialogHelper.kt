/*
 * Opens the random-purchase dialog. It packs the source, the full item list and a copy of the
 * picked items into a RandomPurchaseDialogEntity, then shows a RandomPurchaseDialog built with the
 * main product name and an optional collapse callback.
 */
package com.ixlalor.mall.productdetail.helper

import android.content.Context
import com.ixlalor.mall.productdetail.impl.dialog.randompurchasedialog.RandomProductEntity
import com.ixlalor.mall.productdetail.impl.dialog.randompurchasedialog.RandomPurchaseDialog
import com.ixlalor.mall.productdetail.impl.dialog.randompurchasedialog.RandomPurchaseDialogEntity
import com.ixlalor.mall.productdetail.impl.dialog.randompurchasedialog.SourceType

object RandomPurchaseDialogHelper {

    fun show(
        context: Context,
        source: SourceType,
        productList: List<RandomProductEntity>,
        picked: List<RandomProductEntity>,
        mainProductName: String,
        collapseAction: (() -> Unit)? = null
    ) {
        RandomPurchaseDialog(context, RandomPurchaseDialogEntity().apply {
            this.sourceType = source
            this.itemList = productList
            // toMutableList makes a new list, so changes made through pickedList leave the
            // caller's picked list untouched.
            this.pickedList = picked.toMutableList()
        }, mainProductName, collapseAction).show()
    }
}

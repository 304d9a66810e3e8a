/*
 * Holds the dialog's mode, the rows to show, and the picks that the dialog changes in place.
 */
package com.ixlalor.mall.productdetail.impl.dialog.randompurchasedialog

data class RandomPurchaseDialogEntity(
    var sourceType: SourceType = SourceType.BENEFIT,
    var itemList: List<RandomProductEntity> = emptyList(),
    var pickedList: MutableList<RandomProductEntity> = mutableListOf(),
)

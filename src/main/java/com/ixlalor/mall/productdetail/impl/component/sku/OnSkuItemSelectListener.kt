package com.ixlalor.mall.productdetail.impl.component.sku

/**
 * Fires on both select and unselect, so check select before treating attribute as current.
 */
interface OnSkuItemSelectListener {
    /**
     * Invoked when item select changed
     * @param position Absolute position of the item in adapter.
     * @param select Whether the item is selected.
     * @param attribute The selected attribute.
     */
    fun onSelect(position: Int, select: Boolean, attribute: SkuAttribute)
}

/*
 * Pager adapter that picks a highlight or specs provider for each page by the page entity's
 * moduleId.
 */
package com.ixlalor.mall.productdetail.impl.dialog.specsDialog

import com.chad.library.adapter.base.BaseProviderMultiAdapter

class SpecsViewPagerAdapter : BaseProviderMultiAdapter<SpecsViewPagerEntity>() {

    companion object {}

    init {
        addItemProvider(SpecsDialogHighlightProvider())
        addItemProvider(SpecsDialogSpecsProvider())
    }

    /**
     * The page's moduleId is used directly as the item type that selects a registered provider.
     */
    override fun getItemType(data: List<SpecsViewPagerEntity>, position: Int): Int {
        return data[position].moduleId
    }
}

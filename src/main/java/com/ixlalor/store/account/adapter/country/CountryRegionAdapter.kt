/*
 * Shows country picker entries with a text provider and a graphic provider. Each row's ItemType
 * value is returned as its view type, which matches the provider with the same itemViewType, and
 * any other type is mapped to UNKNOWN.value.
 */
package com.ixlalor.store.account.adapter.country

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.ixlalor.store.account.data.entity.CountryPickerEntity

class CountryRegionAdapter : BaseProviderMultiAdapter<CountryPickerEntity>() {
    init {
        addItemProvider(TextViewItemProvider())
        addItemProvider(ImageCountryItemProvider())
    }

    override fun getItemType(data: List<CountryPickerEntity>, position: Int): Int {
        return when (data[position].type) {
            CountryPickerEntity.ItemType.TEXT -> CountryPickerEntity.ItemType.TEXT.value
            CountryPickerEntity.ItemType.GRAPHIC -> CountryPickerEntity.ItemType.GRAPHIC.value
            else -> CountryPickerEntity.ItemType.UNKNOWN.value
        }
    }
}

/*
 * Holds one row of a country picker: optional text styling, the region, store and country data
 * behind it, display fields, and whether it may be chosen. isSelected is an ObservableBoolean, so
 * bound views follow a selection change without the item being replaced.
 */
package com.ixlalor.store.account.data.entity

import androidx.databinding.ObservableBoolean
import com.heytap.store.base.core.bean.CountryResponse
import com.heytap.store.base.core.bean.StoreResponse

data class CountryPickerEntity(
    val textViewEntity: TextViewEntity?,
    var region: String? = null,
    var store: StoreResponse? = null,
    var country: CountryResponse? = null,
    var selectable: Boolean = true,
    var isSelected: ObservableBoolean = ObservableBoolean(false),
    val countryImgUrl: String? = "",
    val currency: String? = "",
    val countryName: String? = "",
    val language: String? = "",
    /**
     * 类型 1-文字 2-图文 -1-未知
     */
    val type: ItemType = ItemType.UNKNOWN
) {
    /**
     * value carries the numeric code described on type: 1 text, 2 graphic, -1 unknown. An entity
     * built without a type is UNKNOWN.
     */
    enum class ItemType(var value: Int) {
        TEXT(1),
        GRAPHIC(2),
        UNKNOWN(-1),
    }
}

/*
 * Data for AdvantageView: its item list, where null shows none, and a background URL.
 */
package com.ixlalor.store.base.component.advantage

data class AdvantageEntity(
    var itemList: List<AdvantageItem>? = null,
    var bgPicUrl: String = "",
)

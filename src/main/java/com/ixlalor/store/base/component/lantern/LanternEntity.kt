package com.ixlalor.store.base.component.lantern

/**
 * Base data class to bind data
 * It could be place the data, color and action
 */
data class LanternEntity(
    var productList: List<LanternItemEntity> = listOf(),
    var action: LanternAction? = null,
    var bgImgUrl: String = "",
)

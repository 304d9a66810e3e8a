package com.ixlalor.store.base.component.lantern

/**
 * Base Data binding item entity
 */
data class LanternItemEntity(
    var itemUrl: String? = "",
    var itemName: String? = "",
    var textColor: String = "",
)

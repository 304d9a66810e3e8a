package com.ixlalor.store.base.component.basicservice

/**
 * One grid cell, bound into the item layout by BasicServiceAdapter.
 */
data class BasicServiceItemViewEntity(
    val title: String?, // main title
    val info: String?, // sub title
    val iconUrl: String?,
)

package com.ixlalor.store.base.component.basicservice

/**
 * All fields nullable; contacts goes straight to the adapter's setList.
 */
data class BasicServiceEntity(
    val mainTitle: String?, // main title
    val isShowSearch: Boolean?, // hide or show Search view
    val contacts: List<BasicServiceItemViewEntity>?,
)

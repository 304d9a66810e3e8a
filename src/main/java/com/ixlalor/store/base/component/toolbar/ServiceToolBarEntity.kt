/*
 * Right-button settings for the service toolbar: visibility, accessibility text, click callback.
 */
package com.ixlalor.store.base.component.toolbar

data class ServiceToolBarEntity(
    val isShowRightBtn: Boolean = false,
    val contentDescription: String? = "",
    var clickCallBack: (() -> Unit)? = null
)

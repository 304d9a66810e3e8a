/*
 * Display data for ActivityAppBar: title, back button and divider flags, accessibility text, click
 * callback.
 */
package com.ixlalor.store.base.component.toolbar

import com.ixlalor.servicehelper.AppServiceHelper

class AppBarEntity(
    val title: String?,
    val isShowBackBtn: Boolean = false,
    var isShowLine: Boolean = true,
    val contentDescription: String? = AppServiceHelper.getLocalString()?.returnToPreviousPage,
    var clickCallBack: (() -> Unit)? = null
)

/*
 * Display data for HelpInfoView: a nullable main title, nullable cs fields and three nullable
 * click callbacks that can be reassigned.
 */
package com.ixlalor.store.base.component.helpinfo

data class HelpInfoViewEntity(
        val mainTitle: String?,
        val csUrl: String?,
        val csName: String?,
        val csDesc: String?,
        var callUsClickCallback: (() -> Unit)?,
        var messageClickCallback: (() -> Unit)?,
        var problemClickCallback: (() -> Unit)?
)

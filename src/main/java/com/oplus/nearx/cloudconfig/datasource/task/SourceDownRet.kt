/*
 * Holds a download result: validity flag, temp file path and config.
 */
package com.oplus.nearx.cloudconfig.datasource.task

import com.oplus.nearx.cloudconfig.bean.ConfigData

data class SourceDownRet(
    val isDataValid: Boolean,
    val tempConfigFile: String?,
    val updateConfig: ConfigData?
)

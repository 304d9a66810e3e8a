package com.oplus.nearx.globalurl.entity

import android.content.Context
import com.oplus.common.LogLevel
import com.oplus.nearx.cloudconfig.Env

/** Settings of AreaManager.init. */
class ManagerBuildInfo(val logLevel: LogLevel, val env: Env, val context: Context)

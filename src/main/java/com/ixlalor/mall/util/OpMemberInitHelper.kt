package com.ixlalor.mall.util

import android.content.Context
import com.ixlalor.mall.AppEnvironment
import com.ixlalor.mall.config.BuildConfig
import com.ixlalor.membership.sdk.OPMember
import com.ixlalor.membership.sdk.config.OPMemberConfig

/**
 * (Re)initialises the membership SDK with the app's client, hosts and the current store, at start
 * and whenever the region changes.
 */
object OpMemberInitHelper {

    @JvmStatic
    fun init(context: Context) {
        val config = OPMemberConfig.Builder(context)
            .client(AppEnvironment.getClientId())
            .deviceType(BuildConfig.DEVICE_TYPE.toString())
            .channel(AppEnvironment.flavor)
            .baseUrl(AppEnvironment.getServerUrl())
            .debugBaseUrl(AppEnvironment.getServerUrl())
            .webUrl(AppEnvironment.getServerUrl())
            .debugWebUrl(AppEnvironment.getServerUrl())
            .openLog(AppEnvironment.isDebug())
            .isPreRelease(!AppEnvironment.isProductionRelease())
            .storeViewCode(RegionHelper.getInstance().getStoreViewCode())
            .build()
        OPMember.initConfig(config)
    }
}

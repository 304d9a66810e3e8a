/*
 * Wraps the tracking SDK in a process-wide singleton that holds the app id and an initialized
 * flag. initialize must run before reportEvent and reportUser do anything; before that, and after
 * reset, both return silently. The stored app id string is parsed to a Long on each SDK call to
 * pick the SDK instance.
 */
package com.ixlalor.store.datareport.obus

import android.app.Application

import com.heytap.user.UserServiceHelper
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.dispatcher.Dispatcher
import com.oplus.nearx.track.TrackApi

object OBusSdkUtils {

    private var appId = ""
    private var initialized = false

    fun initialize(
        context: Application,
        appId: String,
        appKey: String,
        appSecret: String
    ) {
        // Later calls are ignored until reset clears the flag, so new keys need reset first.
        if (initialized) {
            return
        }
        this@OBusSdkUtils.appId = appId
        initialized = true
        // Tracking region depends on the app type
        val region = when {
            // Example: appType 1 outside North America falls through to AT, as does any appType
            // other than 0 or 1.
            Dispatcher.getDispatcher().appType == 0 -> "IN"
            Dispatcher.getDispatcher()
                .appType == 1 && AppServiceHelper.isNa() -> "US"
            else -> "AT"
        }
        val staticConfig = TrackApi.StaticConfig
            .Builder(region)
            .enableLog(false)
            .debugMode(false)
            .build()
        TrackApi.staticInit(context, staticConfig)
        val config = TrackApi.Config
            .Builder(appKey, appSecret)
            .build()
        TrackApi.getInstance(appId.toLong()).init(config)
        reportUser()
    }

    fun reportEvent(eventGroup: String, eventId: String, map: Map<*, *>?) {
        if (!initialized) {
            return
        }
        // A null map drops the event instead of tracking it with no parameters.
        if (map != null) {
            TrackApi.getInstance(appId.toLong()).track(eventGroup, eventId, map)
        }
    }

    fun reportUser() {
        // Called at the end of initialize; does nothing when no user is logged in.
        if (UserServiceHelper.isLogin() && initialized) {
            val uuid = UserServiceHelper.getUserId()
            TrackApi.getInstance(appId.toLong()).updateUserId(uuid)
        }
    }

    fun reset() {
        initialized = false
    }
}

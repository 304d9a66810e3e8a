/*
 * Settings for the offline package feature, made only through Builder because the constructor is
 * private. Builder takes the three required values up front and gathers optional ones through
 * chained with-methods that return the same builder. build then copies the builder's current
 * values into a new OfflinePkgConfig, and can be called again for another one.
 */
package com.heytap.store.web.config

import com.heytap.store.web.iInterface.IDataStore
import com.heytap.store.web.iInterface.IOfflinePkgReporter

class OfflinePkgConfig private constructor(
    val storeViewCode: String,
    val versionCode: Int,
    val configUrl: String,
    val versionName: String?,
    val duid: String?,
    val uuid: String?,
    var openOfflineImageCache: Boolean?,
    var openOfflineSwitch: Boolean?,
    var openOfflineReport: Boolean?,
    val isDebug: Boolean?,
    var onlyGetConfig: Boolean?,
    var isFirstRequest: Boolean?,
    val reporter: IOfflinePkgReporter?,
    val dataStore: IDataStore?
) {
    class Builder(
        private val storeViewCode: String,
        private val versionCode: Int,
        private val configUrl: String
    ) {
        private var versionName: String? = null
        private var duid: String? = null
        private var uuid: String? = null
        /**
         * These three switches have no with-method, so build always passes null for them; they can
         * only be assigned afterwards through the config's var properties.
         */
        private var openOfflineImageCache: Boolean? = null
        private var openOfflineSwitch: Boolean? = null
        private var openOfflineReport: Boolean? = null
        private var isDebug: Boolean? = null
        /**
         * Unlike the other optional values, this starts as false, not null.
         */
        private var onlyGetConfig: Boolean? = false
        /**
         * Set once from onlyGetConfig's starting value, so it is false; neither has a setter, so
         * build passes false for both.
         */
        private var isFirstRequest = onlyGetConfig
        private var reporter: IOfflinePkgReporter? = null
        private var dataStore: IDataStore? = null

        fun withVersionName(versionName: String?) = apply { this.versionName = versionName }

        fun withDuid(duid: String?) = apply { this.duid = duid }

        fun withUuid(uuid: String?) = apply { this.uuid = uuid }

        fun withDebug(isDebug: Boolean?) = apply { this.isDebug = isDebug }

        fun withReporter(reporter: IOfflinePkgReporter?) = apply { this.reporter = reporter }

        fun withDataStore(dataStore: IDataStore?) = apply { this.dataStore = dataStore }
        fun build() = OfflinePkgConfig(
            storeViewCode,
            versionCode,
            configUrl,
            versionName,
            duid,
            uuid,
            openOfflineImageCache,
            openOfflineSwitch,
            openOfflineReport,
            isDebug,
            onlyGetConfig,
            isFirstRequest,
            reporter,
            dataStore
        )
    }
}

/*
 * Keeps the app id and the API code and secret in static fields of the companion object, and each
 * getter returns null until its setter runs. setApiCredentials stores both values through the
 * apply functions, and later calls overwrite the earlier values.
 */
package com.heytap.store.platform.share

class AppConstants {

    companion object {

        private var appId: String? = null

        private var apiCode: String? = null

        private var apiSec: String? = null

        fun getAppId(): String? {
            return appId
        }

        fun getApiCode(): String? {
            return apiCode

        }

        fun getApiSec(): String? {
            return apiSec
        }

        fun setAppId(appId: String) {
            applyAppId(appId)
        }

        fun setApiCredentials(apiCode: String, apiSec: String) {
            applyApiCode(apiCode)
            applyApiSec(apiSec)
        }

        fun applyApiCode(str: String) {
            apiCode = str
        }

        fun applyApiSec(str: String) {
            apiSec = str
        }

        fun applyAppId(appId: String) {
            this.appId = appId
        }
    }
}

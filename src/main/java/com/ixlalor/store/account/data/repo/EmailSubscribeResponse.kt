/*
 * Gson target holding optional guide settings, which stay null when the JSON lacks guideConfig.
 */
package com.ixlalor.store.account.data.repo

import com.google.gson.annotations.SerializedName

class EmailSubscribeResponse {
    @SerializedName("guideConfig")
    private var guideConfig: GuideConfig? = null

}

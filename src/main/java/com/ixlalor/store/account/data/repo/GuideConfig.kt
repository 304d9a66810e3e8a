/*
 * Gson-filled prompt settings with CTA text, body text and a showGapDay count, each null when its
 * key is missing.
 */
package com.ixlalor.store.account.data.repo

import com.google.gson.annotations.SerializedName

class GuideConfig {
    @SerializedName("ctaText")
    private var ctaText: String? = null

    @SerializedName("text")
    private var text: String? = null

    @SerializedName("showGapDay")
    private var showGapDay: Int? = null
}

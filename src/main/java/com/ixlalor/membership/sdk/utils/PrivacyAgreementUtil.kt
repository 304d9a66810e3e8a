/*
 * Tracks whether the user accepted the privacy agreement. Agreement is only required where
 * RomUtils reports the US region. The flag is cached in memory and persisted through SPUtils.
 */
package com.ixlalor.membership.sdk.utils

import android.content.Context
import com.ixlalor.membership.sdk.config.OPMemberConfigProxy

object PrivacyAgreementUtil {

    private var isPrivacyAgreed: Boolean = false

    fun isPrivacyAgreed(context: Context): Boolean {
        if (!"US".equals(RomUtils.getOnePlusPhoneRegion(), true)) {
            return true
        }
        // Until setPrivacyAgreed runs, each call reads the stored value.
        return if (!isPrivacyAgreed) {
            SPUtils.getBoolean(context, "is_privacy_agreed", false)
        } else {
            isPrivacyAgreed
        }
    }

    fun setPrivacyAgreed() {
        isPrivacyAgreed = true
        SPUtils.applyBoolean(OPMemberConfigProxy.context(), "is_privacy_agreed", true)
    }
}

/*
 * Fallback policy that only logs failed checks and never schedules a retry; retryTime is a fixed
 * 30000 ms, and net changes and success do nothing.
 */
package com.oplus.nearx.cloudconfig.retry

import android.content.Context

import com.oplus.nearx.cloudconfig.CloudConfigCtrl

class DefaultRetryPolicy : IRetryPolicy {

    private var cloudConfigCtrl: CloudConfigCtrl? = null

    override fun attach(
        cloudConfigCtrl: CloudConfigCtrl,
        context: Context,
        params: Map<String, String>
    ) {
        // Only the controller is kept, for logging; context and params are ignored.
        this@DefaultRetryPolicy.cloudConfigCtrl = cloudConfigCtrl
    }

    override val retryTime: Long
        get() = 30000

    override fun onCheckUpdateFailed(tag: String) {
        cloudConfigCtrl?.logger?.d("DefaultRetryPolicyTAG",
            "request failed.....default policy catch")
    }

    override fun onRetrySuccess() {}

    override fun onNetChanged() {}

}

package com.oplus.nearx.cloudconfig.retry

import android.content.Context
import com.oplus.nearx.cloudconfig.CloudConfigCtrl

/** What the controller does after a failed check-update: when and whether to try again. */
interface IRetryPolicy {
    fun attach(cloudConfigCtrl: CloudConfigCtrl, context: Context, params: Map<String, String>)
    /** Milliseconds; also the download retry budget. */
    val retryTime: Long
    fun onCheckUpdateFailed(tag: String)
    fun onRetrySuccess()
    fun onNetChanged()
}

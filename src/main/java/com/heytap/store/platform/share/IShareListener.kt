package com.heytap.store.platform.share

/** The outcome of one share. */
interface IShareListener {
    fun onSuccess()
    fun onFailure(message: String?)
    fun onCancel()
}

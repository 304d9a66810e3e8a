package com.heytap.store.platform.track

/** The outcome of fetching the tracking instance id. */
interface OnCompleteListener {
    fun isSuccessful(id: String?)
    fun isComplete()
    fun isCanceled()
}

package com.heytap.store.web.listener

interface DownloadCallback {
    /** The package file was saved at path. */
    fun onSuccess(path: String)

    fun onFailure(msg: String)
}

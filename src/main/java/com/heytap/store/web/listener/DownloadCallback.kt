package com.heytap.store.web.listener

interface DownloadCallback {
    /** The package file was saved (packageID = its local path). */
    fun onSuccess(packageID: String?)

    fun onFailure(packageID: String?)
}

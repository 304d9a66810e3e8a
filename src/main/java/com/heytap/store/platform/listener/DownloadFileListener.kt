/*
 * Callback contract for a file download; the progress and start hooks default to no-ops.
 */
package com.heytap.store.platform.listener

interface DownloadFileListener {
    fun success(path: String)
    fun fail( code: Any, message: String)

    fun fetchProgress( blockIndex: Int, increaseBytes: Long) {}
    fun startDownLoad(){}
}

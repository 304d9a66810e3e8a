package com.ixlalor.store.react.base.listener

/** Progress of a bundle download. */
interface IDownLoadListener {
    fun onDownLoadStartListener()

    fun onDownLoadSuccessListener()

    fun onDownLoadFailListener()

    fun onProgressListener(progress: Int)
}

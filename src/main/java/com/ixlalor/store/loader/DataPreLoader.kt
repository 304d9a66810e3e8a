/*
 * Open preloader base; setTimedOut returns at once and keeps no state.
 */
package com.ixlalor.store.loader

open class DataPreLoader {
    fun setTimedOut(timedOut:Boolean) {
        return
    }
    interface IDataPreLoaderListener
    interface IDataPreLoaderResultListener
    companion object
}

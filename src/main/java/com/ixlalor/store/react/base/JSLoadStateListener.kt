package com.ixlalor.store.react.base

/** Told when the page's common JS has finished loading (AppNativeModule calls it). */
interface JSLoadStateListener {
    fun onCommonJSLoadCompleted()
}

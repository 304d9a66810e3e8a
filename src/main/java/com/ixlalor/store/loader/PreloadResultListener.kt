/*
 * Listener type with no members of its own, only marking the preloader result interface.
 */
package com.ixlalor.store.loader

class PreloadResultListener : DataPreLoader.IDataPreLoaderResultListener

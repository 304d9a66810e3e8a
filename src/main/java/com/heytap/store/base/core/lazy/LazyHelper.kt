package com.heytap.store.base.core.lazy

/** Runs the page's lazyLoadData once, on the first lazyLoad call. */
class LazyHelper(private val lazyLoad: ILazyLoad) {

    var isLoaded = false
        private set

    fun lazyLoad() {
        if (isLoaded) return
        isLoaded = true
        lazyLoad.lazyLoadData()
    }

    /** Lets the next lazyLoad call load again. */
    fun reset() {
        isLoaded = false
    }
}

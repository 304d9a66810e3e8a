package com.heytap.store.base.core.lazy

/** A page whose LazyHelper the pager calls when the page is shown. */
interface ILazyHandler {
    fun getLazyHelper(): LazyHelper
}

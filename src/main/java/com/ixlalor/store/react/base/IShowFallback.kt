package com.ixlalor.store.react.base

/** A React host that can show its native fallback (web page or error state) when no bundle runs. */
interface IShowFallback {
    fun showFallback()
}

package com.heytap.store.base.core.bean

/** Receives the result of a device-binding query. */
interface IBindInfo {
    fun onResult(isBind: Boolean, info: String?)
}

package com.heytap.store.web.iInterface

/** When the offline status is asked again: after the interval the server gives. */
interface IOfflineUpdateSwitch {
    fun isOpenOfflineInterval(): Boolean

    fun setOfflineInterval(interval: Long?)
}

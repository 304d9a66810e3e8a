/*
 * Tracks the last offline package update and reports whether a set interval has passed since it;
 * recordUpdateTime must run before isOpenOfflineInterval can return true.
 */
package com.heytap.store.web.impl

import com.heytap.store.web.iInterface.IOfflineUpdateSwitch

class OfflineUpdateSwitchImpl : IOfflineUpdateSwitch {
    private var lastUpdateTime:Long = 0
    private var offlineInterval:Long = 0
    /**
     * 记录离线包更新时间。
     */
    internal fun recordUpdateTime(){
        lastUpdateTime = System.currentTimeMillis()
    }
    /**
     * 距上次更新已超过设定间隔时返回true
     */
    override fun isOpenOfflineInterval(): Boolean {
        // A zero interval or no recorded update gives false; e.g. interval 60000 ms with the last
        // update 90000 ms ago gives true.
        return if (offlineInterval > 0 && lastUpdateTime > 0){
            val diff = System.currentTimeMillis() - lastUpdateTime
            diff > offlineInterval
        }else{
            false
        }
    }

    override fun setOfflineInterval(interval: Long?) {
        // A null interval maps to 0, which keeps the check false.
        offlineInterval = interval ?: 0
    }
}

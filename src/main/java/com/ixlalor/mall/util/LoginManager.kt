/*
 * Decides on each call whether a fresh login is due, using a timestamp kept in shared preferences.
 */
package com.ixlalor.mall.util

import android.content.Context
import com.heytap.store.platform.tools.SPUtils

class LoginManager(private val context: Context) {
    companion object {
        private const val KEY_LAST_LOGIN_TIMESTAMP = "last_login_timestamp"
    }

    /**
     * 判断是否需要重新登录
     * 如果上一次登录时间距离现在不满一天，则不需要重新登录
     * @return true if need re-login (一天前或没有记录)
     */
    fun shouldRefreshLogin(): Boolean {
        val lastLoginTime = SPUtils.getLong(KEY_LAST_LOGIN_TIMESTAMP, 0L)
        val currentTime = System.currentTimeMillis()
        val oneDayInMillis = 24 * 60 * 60 * 1000 // 24小时的毫秒数
        // Checking also resets the clock. A missing record (0), or one more than 86,400,000 ms
        // old, returns true and stores the current time, so an immediate second call returns
        // false.
        return if (lastLoginTime == 0L || currentTime - lastLoginTime > oneDayInMillis) {
            saveLoginTimestamp()
            true
        } else {
            false
        }
    }

    /**
     * 保存当前登录时间
     */
    private fun saveLoginTimestamp() {
        val currentTime = System.currentTimeMillis()
        SPUtils.putLong(KEY_LAST_LOGIN_TIMESTAMP, currentTime)
    }
}

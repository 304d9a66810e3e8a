/*
 * Routes web bridge log messages to UCLogUtil at info level under the UwsLogInterceptor tag.
 */
package com.platform.usercenter.sdk.verifysystembasic.static_

import com.platform.usercenter.bizuws.interceptor.BizUwsLogInterceptor
import com.platform.usercenter.tools.log.UCLogUtil

class UwsLogInterceptorImpl : BizUwsLogInterceptor() {
    companion object {
        private const val TAG = "UwsLogInterceptor"
    }

    override fun logMessage(message: String?) {
       UCLogUtil.i(TAG, message)
    }
}

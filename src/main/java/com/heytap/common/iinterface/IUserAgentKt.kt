/*
 * Registers an IUserAgent component on HeyCenter that always reports the given user agent string.
 */
package com.heytap.common.iinterface

import com.heytap.nearx.taphttp.core.HeyCenter

fun HeyCenter.setUserAgent(userAgent: String) {
    this.regComponent(
        IUserAgent::class.java,
        object : IUserAgent {
            override fun userAgent(): String {
                return userAgent
            }
        })
}

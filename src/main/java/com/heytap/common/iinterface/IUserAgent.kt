package com.heytap.common.iinterface

/** The User-Agent the network layer sends. */
interface IUserAgent {
    fun userAgent(): String
}

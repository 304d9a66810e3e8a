/*
 * Declares a hook that processes a URL's response headers through a lookup function.
 */
package com.heytap.common.iinterface

import java.net.MalformedURLException

interface IRspHeaderChain {

    @Throws(MalformedURLException::class)
    fun handleRspHeader(url: String, headerGet: (String) -> String?)
}

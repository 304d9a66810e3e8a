package com.oplus.nearx.globalurl

import com.oplus.nearx.globalurl.entity.Response

/** Gets the result of AreaContext.fetchHost. */
interface CallBack {
    fun invoke(response: Response)
}

package com.heytap.store.platform.share.factory.result

import android.content.Intent

/** A channel that needs the host activity's onActivityResult forwarded to it. */
interface IActivityResult {
    fun registerActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}

package com.heytap.store.base.core.rx.rxresult

import android.app.Activity
import android.content.Intent

/** One onActivityResult call; data is an empty Intent when the result carried none. */
class ActivityResult(val requestCode: Int, val resultCode: Int, data: Intent?) {
    val data: Intent = data ?: Intent()

    val isResultOK: Boolean get() = resultCode == Activity.RESULT_OK
}

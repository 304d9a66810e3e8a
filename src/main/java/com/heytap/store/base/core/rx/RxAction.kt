package com.heytap.store.base.core.rx

import android.util.Log
import io.reactivex.functions.Consumer

object RxAction {
    /**
     * An onError consumer that only logs the failure under the given tag, so a failed stream does
     * not crash the app.
     */
    @JvmStatic
    fun errorPrint(tag: String): Consumer<Throwable> = Consumer { throwable ->
        Log.e("RxAction", "$tag: ${throwable.message}", throwable)
    }
}

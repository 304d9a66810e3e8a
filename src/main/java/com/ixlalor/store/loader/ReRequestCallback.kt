/*
 * Main-thread-annotated wrapper around an optional re-request callback; a null callback does
 * nothing.
 */
package com.ixlalor.store.loader

import androidx.annotation.MainThread

/*
* 进行重新请求
* */
internal class ReRequestCallback(private val reRequestCallback: (() -> Unit)?) :
    Function0<Unit> {
    @MainThread
    override fun invoke() {
        reRequestCallback?.invoke()
    }
}

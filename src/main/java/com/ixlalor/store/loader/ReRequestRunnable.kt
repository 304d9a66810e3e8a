/*
 * Main-thread wrapper that the timeout timer posts to re-request data; a null callback is skipped.
 */
package com.ixlalor.store.loader

import androidx.annotation.MainThread

/*
* 如果数据在超时前没有加载完毕，就进行重新请求
* */
internal class ReRequestRunnable(private val reRequestCallback: (() -> Unit)?) :
    Function0<Unit> {
    @MainThread
    override fun invoke() {
        reRequestCallback?.invoke()
    }
}

/*
 * Main-thread-annotated wrapper that passes its bound preloader to the optional show-data callback
 * when invoked.
 */
package com.ixlalor.store.loader

import androidx.annotation.MainThread

/*
* 展示数据
* */
internal class ShowDataCallback(
    private val showDataCallback: ((DataPreLoader) -> Unit)?,
    private val preLoader: DataPreLoader
) : Function0<Unit> {
    @MainThread
    override fun invoke() {
        showDataCallback?.invoke(preLoader)
    }
}

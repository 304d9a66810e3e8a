/*
 * Binds a preloader to an optional show-data callback so it can be run later without arguments.
 */
package com.ixlalor.store.loader

/*
* 展示数据
* */
internal class ShowDataAction(
    private val showDataCallback: ((DataPreLoader) -> Unit)?,
    private val preLoader: DataPreLoader
) : Function0<Unit> {
    override fun invoke() {
        showDataCallback?.invoke(preLoader)
    }
}

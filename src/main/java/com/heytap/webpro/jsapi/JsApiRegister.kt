/*
 * Keeps a name-to-class registry of JS-API executors and builds a new instance for each lookup
 * through the no-argument constructor.
 */
package com.heytap.webpro.jsapi

/** Maps "product.method" names to their executor classes. */
object JsApiRegister {
    private val executors = HashMap<String, Class<out IJsApiExecutor>>()

    @Synchronized
    fun registerJsApiExecutor(name: String, executor: Class<out IJsApiExecutor>) {
        executors[name] = executor
    }

    @Synchronized
    fun getJsApiExecutorClass(name: String): Class<out IJsApiExecutor>? = executors[name]

    fun createExecutor(name: String): IJsApiExecutor? =
        getJsApiExecutorClass(name)?.let { runCatching { it.getDeclaredConstructor().newInstance() }.getOrNull() }
}

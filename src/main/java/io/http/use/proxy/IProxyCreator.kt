package io.http.use.proxy

/** Makes a proxy that forwards every call of T's interfaces to [target]. */
interface IProxyCreator<T : Any> {
    var target: T
    fun createProxy(): T
}

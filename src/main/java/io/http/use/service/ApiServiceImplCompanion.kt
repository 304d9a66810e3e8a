package io.http.use.service

/**
 *
 * @description 服务实现类的伴生对象
 */
abstract class ApiServiceImplCompanion<S, I : ApiServiceImpl<S>> {

    /**
     * 单例实例，首次访问时创建
     */
    private val SINGLETON_INSTANCE by lazy { createInstance() }

    /**
     * 获取单例实例
     */
    fun getInstance(): I = SINGLETON_INSTANCE

    /**
     * Runs at most once, on the first read of the lazy singleton.
     */
    protected abstract fun createInstance(): I
}

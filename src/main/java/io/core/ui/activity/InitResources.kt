package io.core.ui.activity

/**
 * hicore-sdk 资源加载、监听接口
 */
interface InitResources {

    /**
     * 初始化 View 前操作
     */
    fun beforeInitView()

    /**
     * 初始化设置 View， init bind binding
     */
    fun initView()

    /**
     * 初始化 view 对应的监听
     */
    fun initListener()

    /**
     * 初始化数据，  view 对应的数据与业务逻辑
     */
    fun initData()
}

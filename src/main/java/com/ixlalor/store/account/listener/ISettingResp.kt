package com.ixlalor.store.account.listener

/**
 * 设置相关请求回调接口
 */
interface ISettingResp {
    /**
     * 版本号回调
     */
    fun onVersion(version: Int)
}

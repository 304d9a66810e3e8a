package com.ixlalor.store.account.listener

import com.heytap.user.bean.AccountMemberResponse
import com.ixlalor.store.account.data.repo.AccountModuleResponse

/**
 * 账号模块请求回调接口
 */
interface IAccountModuleResp {
    /**
     * 无论请求结果如何均会执行
     */
    fun onFinally()

    /**
     * 请求用户账号 Layout 数据回调
     */
    fun onLayoutData(data: AccountModuleResponse?, account: AccountMemberResponse?)
}

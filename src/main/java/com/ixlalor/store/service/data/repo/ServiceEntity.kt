package com.ixlalor.store.service.data.repo

import com.heytap.user.bean.AccountMemberResponse
import com.ixlalor.store.service.data.entity.Device

/**
 * test: 默认为false
 */
data class ServiceEntity(
    val serviceLayout: ServiceModuleResponse?,
    val accountInfo: AccountMemberResponse?,
    val currentDevice: Device?,
    var test: Boolean? = false
)

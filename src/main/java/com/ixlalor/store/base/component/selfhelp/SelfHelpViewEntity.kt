package com.ixlalor.store.base.component.selfhelp

/**
 *     Description : 帮我自助
 */
data class SelfHelpViewEntity(
    val mainTitle: String?, // 主标题
    val troubleTitle: String?, // 检测故障
    val repairTitle: String?, // 自助维修
    val troubles: List<com.ixlalor.store.base.component.rcc.BaseEntity>?,
    val repairServices: List<com.ixlalor.store.base.component.rcc.BaseEntity>?,
    var allClickCallback: (() -> Unit)? = null, // 按钮点击回调
    var moreClickCallback: (() -> Unit)? = null, // 按钮点击回调
)

package com.ixlalor.mall.productdetail.impl.component.box

/**
 * 功能：
 * 包装清单实体
 */
data class BoxItemEntity(
    var coverUrl: String? = "",
    var name: String? = "",
)

package com.ixlalor.mall.productdetail.impl.component.box

/**
 * 功能：
 * 包装清单实体
 */
data class BoxEntity(
    var title: String? = "",
    var boxList: ArrayList<BoxItemEntity> = arrayListOf(),
    var clickCallback: ((Boolean) -> Unit)? = null,

    )

package com.ixlalor.mall.discover.component.feed.photo

/**
 * 图片数据类
 */
 data class PhotoContentEntity(
    var content: String? = "",
    var actionUrlDesc: String? = "",
    val imageList: ArrayList<PhotoContentItemEntity>? = arrayListOf()
)

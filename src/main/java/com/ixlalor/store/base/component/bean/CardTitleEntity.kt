package com.ixlalor.store.base.component.bean

/**
 * All fields default to empty strings, so the no-argument constructor yields a blank title.
 */
data class CardTitleEntity(
    /**
     * 头像地址
     */
    var profilePhotoUrl: String = "",
    /**
     * 用户名称
     */
    var username: String = "",
    /**
     * 视频描述
     */
    var description: String = "",
    /**
     * 标签类型：new Gift discount Coins
     */
    var tagName: String = "",
    /**
     * 进入详情的渠道
     */
    var channel: String = ""
)

package com.ixlalor.store.base.component.saftwareupdate

/**
 *     Description : 软件升级
 */
internal data class SoftwareUpdateViewEntity(
    val bgUrl: String?, // 背景图
    var mainTitle: String?, // 主标题
    var subTitle: String?, // 副标题
    var desc: String?, // 描述
    var subTitleColor: String?, // 副标题颜色
    var btnText: String?, // 按钮文字
    var btnColor: String?, // 按钮背景颜色
    var btnLink: String?, //按钮链接
    var clickCallback: (() -> Unit)? = null, // 按钮点击回调
)

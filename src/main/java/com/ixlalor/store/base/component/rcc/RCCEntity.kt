/*
 * Input for RCCCardView.setData: user details, level, points toward the next level, and the login
 * and light-mode flags.
 */
package com.ixlalor.store.base.component.rcc

data class RCCEntity(
    var userName: String?,
    var userIcon: String?,
    var memberName: String?,
    val benefits: MutableList<BaseEntity>?,
    val level: Int,
    val point: Int,
    val nextLevelPoint: Int,
    var isLogin: Boolean,
    var isLight: Boolean,
    var signInClickCallBack: (() -> Unit)?
)

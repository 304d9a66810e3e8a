package com.ixlalor.store.base.component.account

/**
 * Header of the account tab: user name and icon, member level and growth points, greeting scene,
 * device binding and the easter egg, with the callbacks of its clickable parts. Every field has a
 * default, so AccountUserInfoEntity() is a signed-out header.
 */
data class AccountUserInfoEntity(
    var userName: String? = null,
    var userIcon: String? = null,
    var memberName: String? = null,
    var isSeniorLevel: Boolean? = false,
    var points: Int = 0,
    var totalPoints: Int = 0,
    var sceneDesc: String? = null,
    var accountInformation: String? = null,
    var notifications: String? = null,
    var isApStore: Boolean = false,
    var isDeviceBind: Boolean = false,
    var isShowEasterEgg: Boolean = false,
    /** Clicks on the easter egg needed within 10 s to open its dialog. */
    var times: Int = 0,
    var clickCallback: (() -> Unit)? = null,
    var sceneCallback: (() -> Unit)? = null,
    var memberClickCallBack: (() -> Unit)? = null,
    var deviceIconCallback: (() -> Unit)? = null,
    var deviceDetailCallback: (() -> Unit)? = null,
    var easterEggCallback: (() -> Unit)? = null,
    var showDialogCallback: (() -> Unit)? = null,
)

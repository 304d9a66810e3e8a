/*
 * Holds everything one device card displays: texts, image URLs, the benefit list, login state,
 * optional click callbacks and an integer bind status.
 */
package com.ixlalor.store.base.component.device

data class DeviceEntity(
    val mainTitle: String,
    val arrowTitle: String,
    val bgPicUrl: String,
    val deviceName: String,
    val deviceExpirationTime: String,
    val cannotBindBtnText: String,
    val linkBtnText: String,
    val cannotBindDescText: String,
    val benefitsTitle: String,
    val benefitsbgPicUrl: String,
    val bindStatus: Int, // 绑定状态，取值为 Status 的 ordinal
    val isLogin: Boolean,
    val benefitsList: List<BenefitsEntity>?,
    val rightTopArrowCallback: (() -> Unit)? = null,
    val linkDeviceCallback: (() -> Unit)? = null,
) {
    /**
     * Order matters because bindStatus is compared with these ordinals: UNBIND 0, BINDED 1,
     * CANDOTBIND 2.
     */
    enum class Status {
        UNBIND, BINDED, CANDOTBIND
    }
}

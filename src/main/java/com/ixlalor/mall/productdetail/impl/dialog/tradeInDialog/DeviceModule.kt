/*
 * Fixed step positions, matched against group indices of the picker.
 */
package com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog

enum class DeviceModule(val value: Int) {
    CATEGORY(0),
    BRAND(1),
    MODEL(2),
    STORAGE(3),
    CARRIER(4)
}

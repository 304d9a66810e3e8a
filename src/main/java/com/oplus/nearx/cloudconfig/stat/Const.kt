package com.oplus.nearx.cloudconfig.stat

/** Process-wide values of the config SDK. */
object Const {
    @Volatile
    private var productId: String = ""

    fun setProductId(productId: String) {
        this.productId = productId
    }

    fun getProductId(): String = productId

    /** An http(s) url. */
    fun urlRegex(): Regex = Regex("^https?://\\S+$")
}

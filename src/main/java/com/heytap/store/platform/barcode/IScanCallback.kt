/*
 * A single callback that receives decoded scan text, possibly null.
 */
package com.heytap.store.platform.barcode

/**
 * 扫码结果回调：相册图片或相机识别出的内容
 */
interface IScanCallback {
    fun onCall(result: String?)
}

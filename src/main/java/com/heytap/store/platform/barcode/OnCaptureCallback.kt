/*
 * Single-method callback that receives non-null decoded text from the camera.
 */
package com.heytap.store.platform.barcode

/**
 * 相机识别到码时回调；返回 true 表示结果已被处理，不再继续识别
 */
interface OnCaptureCallback {
    fun onResultCallback(result: String): Boolean
}

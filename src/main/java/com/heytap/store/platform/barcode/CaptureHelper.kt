/*
 * Scans barcodes from the camera preview with ZXing. onCreate must run first so that the surface
 * callback is registered. The camera opens when the host is resumed and the surface exists,
 * whichever happens second. It closes on pause, on surface loss or in onDestroy. Frames are
 * requested one at a time: each is decoded on a single background thread, and the result returns
 * to the main thread, where the next frame is requested.
 */
package com.heytap.store.platform.barcode

import android.hardware.Camera
import android.os.Handler
import android.os.Looper
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import androidx.fragment.app.Fragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import java.util.EnumMap
import java.util.concurrent.Executors

/**
 * 相机扫码：界面可见且预览面已创建时打开相机，逐帧识别 decodeFormats 中的码制，识别结果交给 OnCaptureCallback
 */
@Suppress("DEPRECATION")
class CaptureHelper(
    private val fragment: Fragment,
    private val surfaceView: SurfaceView?,
    private val viewfinderView: ViewfinderView?,
    private val promptView: View?
) : SurfaceHolder.Callback, Camera.PreviewCallback {
    private var decodeFormats: Collection<BarcodeFormat> = emptySet()
    private var onCaptureCallback: OnCaptureCallback? = null
    private var tryHarder = false
    private var camera: Camera? = null
    private var hasSurface = false
    private var resumed = false
    /**
     * One worker decodes frames in arrival order. It is shut down in onDestroy.
     */
    private val decodeExecutor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    /** 识别的码制 */
    fun setDecodeFormats(formats: Collection<BarcodeFormat>) {
        decodeFormats = formats
    }

    fun setOnCaptureCallback(callback: OnCaptureCallback?) {
        onCaptureCallback = callback
    }

    /** 是否更耐心地识别（慢一些，识别率更高） */
    fun setTryHarder(enabled: Boolean) {
        tryHarder = enabled
    }

    fun onCreate() {
        surfaceView?.holder?.addCallback(this)
    }

    fun onResume() {
        resumed = true
        if (hasSurface) openCamera()
    }

    fun onPause() {
        resumed = false
        closeCamera()
    }

    fun onDestroy() {
        surfaceView?.holder?.removeCallback(this)
        closeCamera()
        decodeExecutor.shutdown()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        hasSurface = true
        if (resumed) openCamera()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        hasSurface = false
        closeCamera()
    }

    private fun openCamera() {
        val activity = fragment.activity ?: return
        // The camera null check stops a second open when both onResume and surfaceCreated reach
        // here. Opening also stops when requestCameraPermission returns false.
        if (camera != null || !requestCameraPermission(activity)) return
        val opened = Camera.open() ?: return
        opened.setPreviewDisplay(surfaceView?.holder)
        opened.startPreview()
        camera = opened
        // The one-shot callback is set after camera is stored, so onPreviewFrame gets a single
        // frame and can compare its camera against the field.
        opened.setOneShotPreviewCallback(this)
    }

    private fun closeCamera() {
        camera?.let {
            // The callback is cleared before release so that the released camera delivers no more
            // frames.
            it.setOneShotPreviewCallback(null)
            it.stopPreview()
            it.release()
        }
        camera = null
    }

    override fun onPreviewFrame(data: ByteArray, frameCamera: Camera) {
        // Preview size and hints are read on the preview thread. The decoder reads the luminance
        // plane of the whole frame, with no crop and no mirroring.
        val size = frameCamera.parameters.previewSize
        val hints = EnumMap<DecodeHintType, Any>(DecodeHintType::class.java)
        hints[DecodeHintType.POSSIBLE_FORMATS] = decodeFormats
        if (tryHarder) hints[DecodeHintType.TRY_HARDER] = true
        decodeExecutor.execute {
            val source = PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false)
            val text = try {
                MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)), hints).text
            } catch (e: ReaderException) {
                null
            }
            // On the main thread, the identity check drops results from a camera that was closed
            // or replaced in the meantime. A callback returning true stops scanning, because no
            // new frame is requested.
            mainHandler.post {
                // 未识别到或结果未被处理时继续识别下一帧
                if (camera === frameCamera && (text == null || onCaptureCallback?.onResultCallback(text) != true)) {
                    frameCamera.setOneShotPreviewCallback(this)
                }
            }
        }
    }
}

/*
 * Runs a camera barcode scanner that can also decode a code from a picked gallery image, and shows
 * a no-code panel when a scan times out. onCreateView inflates the layout, wires the views and
 * builds a CaptureHelper whose formats depend on scanType. The lifecycle overrides pass create,
 * resume, pause and destroy on to that helper. Live results (onResultCallback) and gallery results
 * (parsePhoto) both go to the IScanCallback. While resumed, a looping scan-line animation runs and
 * a 30-second timer is armed, and pausing cancels both.
 */
package com.heytap.store.platform.barcode

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.google.zxing.BarcodeFormat
import com.heytap.store.platform.barcode.util.CodeUtils
import com.heytap.store.platform.barcode.util.UriUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.EnumSet
import java.util.concurrent.TimeUnit

/**
 * 二维码扫描页
 *
 */
class CaptureFragment : Fragment(), OnCaptureCallback {
    private val TAG = CaptureFragment::class.java.simpleName
    private var rootView: View? = null
    private var surfaceView: SurfaceView? = null
    private var viewfinderView: ViewfinderView? = null
    private var promptView: View? = null
    private var scanLineView: ImageView? = null
    /**
     * Null whenever no scan-line loop should run; onPause clears it before cancelling, so the end
     * listener's restart call finds nothing to start.
     */
    private var scanLineAnimator: AnimatorSet? = null
    private var dcimEnterView: ImageView? = null
    private var closeButton: ImageView? = null
    private var captureHelper: CaptureHelper? = null
    private var scanCallback: IScanCallback? = null
    private var photoDisposable: Disposable? = null
    private var timeoutDisposable: Disposable? = null
    private var skipNextTimeout: Boolean = false // 跳过下次超时时间的计数
    /**
     * Read only once, when initCaptureHelper builds the format set, so setScanType must be called
     * before the view is created.
     */
    private var scanType: Int = 1 // 扫描类型

    @LayoutRes
    open fun getLayoutId(): Int {
        return R.layout.fragment_capture
    }

    private fun getPromptViewId(): Int {
        return 0
    }

    @IdRes
    private fun getSurfaceViewId(): Int {
        return R.id.surfaceView
    }

    @IdRes
    private fun getViewfinderViewId(): Int {
        return R.id.viewfinder_view
    }

    /**
     * Runs from initViews during onCreateView, so the helper exists before onActivityCreated and
     * the later lifecycle overrides that dereference it with !!.
     */
    private fun initCaptureHelper() {
        // 初始化二维码扫描帮助类
        captureHelper = CaptureHelper(
            this,
            surfaceView,
            viewfinderView,
            promptView
        )

        // Example: the default scanType 1 falls to the else branch and gives QR, Data Matrix,
        // Aztec and PDF417; only the value 2 selects the product and industrial formats.
        val decodeFormats: MutableCollection<BarcodeFormat> = EnumSet.noneOf(BarcodeFormat::class.java)
        // 2 = 条形码，其余按二维码处理
        if (scanType == 2) {
            Log.i(TAG, "识别格式条形码")
            decodeFormats.addAll(DecodeFormatManager.PRODUCT_FORMATS)
            decodeFormats.addAll(DecodeFormatManager.INDUSTRIAL_FORMATS)
        } else {
            Log.i(TAG, "识别格式二维码")
            decodeFormats.addAll(DecodeFormatManager.QR_CODE_FORMATS)
            decodeFormats.addAll(DecodeFormatManager.DATA_MATRIX_FORMATS)
            decodeFormats.addAll(DecodeFormatManager.AZTEC_FORMATS)
            decodeFormats.addAll(DecodeFormatManager.PDF417_FORMATS)
        }
        captureHelper!!.setDecodeFormats(decodeFormats)
        captureHelper!!.setOnCaptureCallback(this)
        captureHelper!!.setTryHarder(true)
    }

    /**
     * 是否创建关联Activity布局
     */
    private fun shouldInflateLayout(@LayoutRes layoutResId: Int): Boolean {
        return true
    }

    /**
     * Resolves the picked image to a file path and returns quietly if none is found; otherwise it
     * decodes the image on the io scheduler and reports the result on the main thread.
     */
    private fun parsePhoto(data: Intent) {
        val photoPath: String = UriUtils.getImagePath(activity, data)
        if (TextUtils.isEmpty(photoPath)) {
            return
        }

        // Disposes a decode still running from an earlier pick, so only the latest image reaches
        // the callback.
        photoDisposable?.dispose()
        photoDisposable = Observable.just("")
            .map { v: String? ->
                CodeUtils.parseCode(
                    photoPath
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Pauses live scanning for the decode; it is resumed only by a tap on the no-code
                // panel after a failure.
                captureHelper?.onPause()
            }
            .subscribe({ code: String? ->
                if (scanCallback == null) {
                    // With no callback there is nowhere to deliver the code, so the hosting
                    // activity is closed.
                    Log.e(TAG, "解析相册二维码成功，但是回调对象为空,关闭Activity")
                    activity?.finish()
                } else {
                    scanCallback!!.onCall(code)
                }
            }, { error: Throwable ->
                showNoCodeView()
                // Every decode failure lands here, including a null from parseCode, which RxJava
                // 2's map turns into a NullPointerException.
                error.printStackTrace()
            })
    }

    /**
     * Makes the no-code panel visible. Tapping it hides the panel, resumes the camera and re-arms
     * the timeout. It is used both after a failed gallery decode and when the timeout fires.
     */
    private fun showNoCodeView() {
        val albumNoCodeView: View = rootView!!.findViewById(R.id.album_no_code_view)
        albumNoCodeView.visibility = View.VISIBLE
        albumNoCodeView.setOnClickListener { v: View ->
            captureHelper?.onResume()
            v.visibility = View.GONE
            startTimeout()
        }
    }

    private fun startImagePicker() {
        val innerIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        innerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        // Request code 1 is the only one onActivityResult acts on.
        startActivityForResult(innerIntent, 1)
    }

    private fun startScanLineAnimation() {
        // Stops a second loop from stacking on repeated resumes while one is running.
        if (scanLineAnimator != null) return
        val view = scanLineView ?: return
        // Posting moves the height read to a later main-thread pass, so the travel is based on the
        // laid-out height.
        view.post {
            // Travel is scaled by the line's own height. For example, a 10px line moves from -49px
            // to 70.9px over 2067 ms.
            val t0 = ObjectAnimator.ofFloat(view, "translationY", -4.90f * view.height, 7.09f * view.height)
            t0.duration = 2067
            t0.interpolator = LinearInterpolator()

            val at0 = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f)
            at0.setDuration(367)
            at0.interpolator = LinearInterpolator()

            val at1 = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 1.0f)
            at1.setDuration(1400)
            at1.interpolator = LinearInterpolator()

            val at2 = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f)
            at2.setDuration(300)
            at2.interpolator = LinearInterpolator()

            // Fades in for 367 ms, holds for 1400 ms and fades out for 300 ms, 2067 ms in all, so
            // it ends together with the translation.
            val anim = AnimatorSet()
            anim.playSequentially(at0, at1, at2)

            scanLineAnimator = AnimatorSet()
            scanLineAnimator?.playTogether(t0, anim)
            scanLineAnimator?.start()

            scanLineAnimator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                }

                // Restarts the set each time it ends, which loops until onPause nulls the field.
                override fun onAnimationEnd(animation: Animator?) {
                    scanLineAnimator?.start()
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationRepeat(animation: Animator?) {
                }
            })
        }
    }

    open fun startTimeout() {
        timeoutDisposable?.dispose()
        // Fires once after 30 seconds whatever the scanner is doing. Pause disposes it and resume
        // re-arms it, so the count starts over on each resume.
        timeoutDisposable = Observable.timer(30, TimeUnit.SECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                captureHelper!!.onPause()
                showNoCodeView()
            }
    }

    open fun getCaptureHelper(): CaptureHelper? {
        return captureHelper
    }

    open fun getScanCallback(): IScanCallback? {
        return scanCallback
    }

    /**
     * 初始化布局组件
     */
    open fun initViews() {
        surfaceView = rootView!!.findViewById(getSurfaceViewId())
        if (getViewfinderViewId() != 0)
            viewfinderView = rootView!!.findViewById(getViewfinderViewId())
        // getPromptViewId returns 0, so this branch is skipped and promptView stays null.
        if (getPromptViewId() != 0) {
            promptView = rootView!!.findViewById(getPromptViewId())
            if (promptView != null) {
                promptView!!.visibility = View.INVISIBLE
            }
        }
        scanLineView = rootView?.findViewById(R.id.scan_line)
        dcimEnterView = rootView?.findViewById(R.id.dcim_enter)
        dcimEnterView?.setOnClickListener { v: View ->
            val activity = v.context as Activity
            // If storage access is not yet granted, this tap only raises the system request, and
            // the picker opens on a later tap once access is granted.
            if (requestStoragePermission(activity)) {
                startImagePicker()
            }
        }
        closeButton = rootView?.findViewById(R.id.close_btn)
        closeButton?.setOnClickListener {
            activity?.finish()
        }
        initCaptureHelper()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        captureHelper!!.onCreate()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (data == null) {
            return
        }
        when (requestCode) {
            1 -> {
                // 处理选择图片
                parsePhoto(data)
            }
            else -> {}
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        @LayoutRes val layoutResId = getLayoutId()
        // shouldInflateLayout returns true, so rootView is set before initViews, which depends on
        // it.
        if (shouldInflateLayout(layoutResId)) {
            rootView = inflater.inflate(layoutResId, container, false)
        }
        initViews()
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        captureHelper!!.onDestroy()
        photoDisposable?.dispose()
    }

    override fun onPause() {
        super.onPause()
        captureHelper!!.onPause()
        // The field is cleared before cancel because cancel triggers onAnimationEnd, and the
        // listener then finds null instead of restarting. Clearing it also lets the next resume
        // build a fresh animation.
        val anim = scanLineAnimator
        scanLineAnimator = null
        anim?.cancel()
        timeoutDisposable?.dispose()
    }

    /**
     * Hands a live scan result to the callback and reports whether one was registered to receive
     * it.
     */
    override fun onResultCallback(result: String): Boolean {
        if (scanCallback != null) {
            scanCallback!!.onCall(result)
            return true
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        captureHelper!!.onResume()

        startScanLineAnimation()

        // The flag suppresses the timeout for exactly one resume and is then cleared.
        if (skipNextTimeout) {
            skipNextTimeout = false
        } else {
            startTimeout()
        }
    }

    /**
     * 设置二维码识别类型，目前仅作用于首次启动时
     * 暂不支持动态修改，需要外部修改后重启activity以生效
     */
    open fun setScanType(type: Int) {
        scanType = type
    }

    open fun setScanCallback(iScanCallback: IScanCallback?) {
        scanCallback = iScanCallback
    }

    companion object {
        @JvmStatic
        fun createFragment(): CaptureFragment {
            val args = Bundle()

            val fragment = CaptureFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

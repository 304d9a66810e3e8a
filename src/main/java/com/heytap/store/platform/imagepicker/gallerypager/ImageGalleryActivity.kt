/*
 * Shows a full-screen pager of images passed in through an intent extra, with an optional video on
 * the first page, and lets the user save a long-pressed image to the shared DCIM/Store album.
 * onCreate binds the layout and registers a network listener. getData then copies the serialized
 * BaseViewEntity into fields and initUi feeds them into the GalleryViewPager found in the layout.
 * Page changes and right swipes past the last page are posted on the event bus. Subclasses plug in
 * through the open hooks, and the video methods forward to the pager.
 */
package com.heytap.store.platform.imagepicker.gallerypager

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Pair
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.heytap.nearx.uikit.widget.dialog.AlertDialog
import com.heytap.nearx.uikit.widget.dialog.NearAlertDialog
import com.heytap.store.base.core.util.RxBus
import com.heytap.store.base.core.util.permission.PermissionDialog
import com.heytap.store.base.core.util.permission.PermissionUtil
import com.heytap.store.platform.imagepicker.R
import com.heytap.store.platform.imagepicker.picker.tools.ScreenUtils
import com.heytap.store.platform.imagepicker.utils.ImageGalleryUtils
import com.heytap.store.platform.imagepicker.utils.ToastUtilx
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.tools.NetworkUtils
import com.heytap.store.platform.tools.OnNetworkStatusChangedListener
import com.heytap.store.platform.tools.SimpleNetworkInfo
import com.heytap.store.platform.tools.SizeUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Request code passed to the storage permission recheck; it is a mutable top-level var, and
 * onRequestPermissionsResult does not compare the returned requestCode against it.
 */
var UPGRADE_REQUEST_PERMISSION_CODE = 1000
/**
 * Event posted with the new page index on every page change.
 */
const val IMAGE_GALLERY_SELECT = "image_gallery_select"
/**
 * Event posted with the current page index from onScrollToProductDetail, only when lastClose is
 * true.
 */
const val IMAGE_GALLERY_ON_ITEM_CHANGED = "image_gallery_on_item_changed"
/**
 * Event posted with a null payload just before the activity finishes on a right swipe past the
 * last page, only when lastClose is true.
 */
const val IMAGE_GALLERY_ON_SCROLL_PRODUCT_DETAIL = "image_gallery_on_scroll_product_detail"

/**
 * Intent extra key; the value must be a Serializable BaseViewEntity, otherwise the image list
 * stays empty and getData calls finish.
 */
const val IMAGE_GALLERY_DATA = "imageGalleryData"
private const val TAG = "ImageGalleryActivity"

/**
 * T is the data-binding type for the content layout, which must contain a GalleryViewPager or
 * initUi throws.
 */
open class ImageGalleryActivity<T : ViewDataBinding> : AppCompatActivity() {
    /**
     * Image view from the most recent long press, read by savePicture; null until the first long
     * press.
     */
    private var imageView: ImageView? = null
    private var imageGallery: GalleryViewPager? = null
    /**
     * Layout inflated in onCreate; a subclass may override it, but its layout still needs a
     * GalleryViewPager.
     */
    @get:LayoutRes
    open var content: Int = R.layout.pf_ip_activity_image
    /**
     * Filled in getData, one wrapper per entity image, each with 0f offsets, the screen width and
     * a 200dp height.
     */
    private val imageList = mutableListOf<ViewDataWrapper>()
    /**
     * Indicator colors and labels copied from indicatorEntity and handed to viewData together with
     * textList.
     */
    private val colorList = mutableListOf<ColorListEntity>()
    private val textList = mutableListOf<String>()
    lateinit var binding: T
    private var isLocalVideo = false

    var baseViewEntity: BaseViewEntity? = null
        private set

    /**
     * When true, page 0 counts as the video page, and onItemChanged shows the video UI only there.
     */
    open var hasVideo = false
        protected set

    //   是否需要最后一张图右划返回,是为true，不是为false
    private var lastClose = false

    /**
     * Page to open at, taken from the entity, then overwritten on each page change and posted in
     * onScrollToProductDetail.
     */
    var position = 0

    /**
     * Default loader, replaced in getData when the entity carries photoLoaderSetting.
     */
    private var photoLoader: PhotoLoader = PhotoLoader()

    private var isVideoLoopPlay: Boolean = false

    /**
     * True means muted; set to the inverse of isVideoVolumeTurnOn and kept in step by
     * videoSetMute.
     */
    open var volumeClose: Boolean = true
        protected set

    /**
     * Only connections are forwarded. Registered in onCreate and unregistered in onDestroy.
     */
    private val networkObserver = object : OnNetworkStatusChangedListener {
        override fun onDisconnected() {
        }

        override fun onConnected(networkInfo: SimpleNetworkInfo?) {
            netWorkChangeStatus(networkInfo)
        }

    }

    /**
     * Called with the new network info on each connection; subclasses override it to react to
     * availability.
     */
    open fun netWorkChangeStatus(action: SimpleNetworkInfo?) {
        if (action?.isAvailable == true) {
        }
    }

    /**
     * Receives the visibility reported by the pager's GalleryHideListener.
     */
    open fun hide(visibility: Int) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState).run {
            // The binding must exist before initUi, which searches binding.root for the pager.
            binding = DataBindingUtil.setContentView(this@ImageGalleryActivity, content)
            NetworkUtils.registerListener(networkObserver)
            getData()
            initUi()
        }
    }

    open fun initData(baseViewEntity: BaseViewEntity?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the pager's video before the network listener is removed.
        videoDestroy()
        NetworkUtils.unregisterListener(networkObserver)
    }

    override fun onPause() {
        super.onPause()
        videoPause()
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        LogUtils.d(TAG, "onRequestPermissionsResult: ")
        // Ignores requestCode and grantResults and rechecks the write permission directly. If
        // granted, the save is retried with the stored imageView; otherwise the write-permission
        // dialog is shown.
        if (PermissionUtil.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            savePicture(this)
        } else {
            PermissionUtil.showWriteDialog(this)
        }
    }

    override fun onResume() {
        super.onResume()
        videoResume()
    }

    open fun init() {
    }

    //    获取传递过来的数据
    @Suppress("UNCHECKED_CAST")
    private fun getData() {
        // Clearing first keeps a repeated call from duplicating pages.
        imageList.clear()
        (intent.getSerializableExtra(IMAGE_GALLERY_DATA) as? BaseViewEntity)?.run {
            baseViewEntity = this
            photoLoaderSetting?.run {
                this@ImageGalleryActivity.photoLoader = PhotoLoader(first, second, third)
            }

            this@ImageGalleryActivity.hasVideo = this.hasVideo
            this@ImageGalleryActivity.isVideoLoopPlay = this.isVideoLoopPlay
            this@ImageGalleryActivity.isLocalVideo = this.isLocalVideo
            // For example, isVideoVolumeTurnOn = true gives volumeClose = false, so the video
            // starts with sound.
            volumeClose = !isVideoVolumeTurnOn
            this.imageList?.forEach {
                // On a screen 1080px wide at density 3, each wrapper gets width 1080 and height
                // 600.
                this@ImageGalleryActivity.imageList.add(
                        ViewDataWrapper(
                                it, 0f, 0f, ScreenUtils.getScreenWidth(this@ImageGalleryActivity),
                                SizeUtils.dp2px(200f)
                        )
                )
            }
            this@ImageGalleryActivity.position = this.position
            this@ImageGalleryActivity.lastClose = this.lastClose
            // Indicator lists are copied only when both indicatorEntity and the inner list are
            // non-null.
            indicatorEntity?.run {
                colorList?.run {
                    this@ImageGalleryActivity.colorList.addAll(this)
                }
                textList?.run {
                    this@ImageGalleryActivity.textList.addAll(this)
                }
            }
        }
        // finish only marks the activity as finishing; initData still runs here, and onCreate
        // still goes on to initUi.
        if (imageList.isEmpty()) {
            this.finish()
        }
        initData(baseViewEntity)
    }

    private fun currentDateString(): String {
        // Locale.US keeps the 14 digits (year through second) in ASCII for the file name.
        val dataFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
        return dataFormat.format(Date())
    }

    private fun initUi() {
        setActivityTranslucent(this)
        // Searches the inflated view tree for the pager; a null result reaches the elvis branch
        // and throws.
        imageGallery = ImageGalleryUtils().traverseViewGroup(binding.root)
        imageGallery?.apply {
            overlayStatusBar(false)
                    .imageLoader(photoLoader)
                    .playEnterAnim(false)
                    .playExitAnim(false)
                    .setHasVideo(hasVideo)
                    .setVideoLoopPlay(isVideoLoopPlay)
                    .setIsLocalVideo(isLocalVideo)
                    .setVolumeClose(volumeClose)
                    .setVideoUrl(baseViewEntity?.videoUrl ?: "")
            // Stores the pressed view before starting the save, because a permission result later
            // retries savePicture with that view. The listener returns false.
            setOnItemLongPressListener { position, drawee ->
                imageView = drawee
                savePicture(this@ImageGalleryActivity)
                false
            }
                    .setOnBrowseStatusListener {
                        // 这两种浏览状态会关闭页面
                        if (it == 6 || it == 7) {
                            finish()
                        }
                    }
                    .setOnItemChangedListener(object : OnItemChangedListener {
                        // For example, with hasVideo true, page 0 gets VISIBLE and page 2 gets
                        // GONE.
                        override fun onItemChanged(position: Int, drawee: View?) {
                            this@ImageGalleryActivity.position = position
                            RxBus.get().post(RxBus.Event(IMAGE_GALLERY_SELECT, position))
                            if (hasVideo && position == 0) {
                                setHideVideo(View.VISIBLE)
                            } else {
                                setHideVideo(View.GONE)
                            }
                        }

                        override fun onScrollToProductDetail() {
                            if (lastClose) {
                                RxBus.get()
                                        .post(
                                                RxBus.Event(
                                                        IMAGE_GALLERY_ON_ITEM_CHANGED,
                                                        position
                                                )
                                        )
                            }
                        }

                    })
                    .setViewPagerSelectedListener(object : ViewPagerScrollToLastRightListener {
                        // Without lastClose, a swipe past the last page posts nothing and the
                        // activity stays open.
                        override fun scrollToLastRight() {
                            if (lastClose) {
                                RxBus.get()
                                        .post(RxBus.Event(IMAGE_GALLERY_ON_SCROLL_PRODUCT_DETAIL, null))
                                this@ImageGalleryActivity.finish()
                            }
                        }
                    })
                    .setGalleryVideoCallBackListener(object : GalleryVideoCallBackListener {
                        override fun callBack(videoCallBackEntity: VideoCallBackEntity?) {
                            videoCallBack(videoCallBackEntity)
                        }
                    })
                    .setGalleryHideListener(object : GalleryHideListener {
                        override fun hide(visibility: Int) {
                            this@ImageGalleryActivity.hide(visibility)
                        }
                    })
            // Hands the pager the pages, the indicator data and a Pair of the entity's place and
            // size, then opens it at position.
            viewData(
                    imageList, colorList, textList, Pair(
                    baseViewEntity?.place,
                    baseViewEntity?.size
            )
            )
                    .watch(position)
        } ?: throw NullPointerException("GalleryViewPager in xml is empty")
        // Subclass hook, run only after the pager is fully configured.
        init()
    }

    /**
     * 初始化视频播控数据
     */
    open fun videoCallBack(videoCallBackEntity: VideoCallBackEntity?) {
    }

    /**
     * 隐藏或播控视频
     */
    open fun setHideVideo(visibility: Int) {
    }

    /**
     * 设置沉浸模式及透明状态栏
     */
    private fun setActivityTranslucent(activity: Activity?) {
        if (activity == null) {
            return
        }
        val window: Window = activity.window
        //内容延伸到状态栏下，状态栏和导航栏使用浅色模式图标
        window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        //状态栏透明
        window.statusBarColor = 0
    }

    /**
     * 将图片保存到系统相册
     *
     * @param content 上下文对象[Activity]
     */
    private fun savePicture(content: Context) {
        // Skips a finishing or destroyed activity so no dialog is attached to a dead window.
        if (content is Activity) {
            if (content.isDestroyed || content.isFinishing) {
                return
            }
            // If the permission is still missing, the request goes out with
            // UPGRADE_REQUEST_PERMISSION_CODE and the result re-enters through
            // onRequestPermissionsResult.
            if (PermissionDialog.reCheckStoragePermission(this, UPGRADE_REQUEST_PERMISSION_CODE)) {
                imageView?.run {
                    savePictureToAlbum(this@ImageGalleryActivity, this)
                }
            }
        }
    }

    /**
     * 显示是否保存弹窗，如果点击保存，则保存图片到手机相册
     *
     * @param content 上下文对象[Activity]
     */
    private fun savePictureToAlbum(content: Context, imageView: ImageView) {
        if (content is Activity) {
            // Bottom-anchored dialog with a save button and a cancel button; only the save button
            // writes the file.
            var builder: AlertDialog.Builder = NearAlertDialog.Builder(content)
            builder.setDeleteDialogOption(2)
            builder.setWindowGravity(Gravity.BOTTOM)
            builder.setPositiveButton(
                    "\u4fdd\u5b58\u5230\u76f8\u518c"
            ) { dialog: DialogInterface, which: Int ->
                val picName = "Store_${this.currentDateString()}.jpg"
                // Drawables that are not a BitmapDrawable are not saved and show no toast; the
                // dialog is still dismissed.
                if (imageView.drawable is BitmapDrawable) {
                    // Uses the application context, so the write does not depend on the activity
                    // that owns the dialog.
                    if (savePictureToAlbum(
                                    ContextGetterUtils.getApplication(),
                                    (imageView.drawable as BitmapDrawable).bitmap, picName
                            )
                    ) {

                        ToastUtilx.show(
                                "\u6210\u529f\u4fdd\u5b58\u81f3:\u624b\u673a\u5b58\u50a8/DCIM/Store/${picName}"
                        )
                    } else {
                        ToastUtilx.show("\u4fdd\u5b58\u5931\u8d25")
                    }
                }
                dialog.dismiss()
            }
            builder.setNegativeButton(
                    "\u53d6\u6d88"
            ) { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
            }
            builder.show()
        }


    }

    /**
     * 保存图片到指定的相册的方法
     *
     * @param content 上下文对象[Activity]、[Application]
     * @param bitmap  图片[Bitmap]
     * @param picName 图片的名称
     * @return true或者false
     */
    private fun savePictureToAlbum(content: Context, bitmap: Bitmap, picName: String): Boolean {
        val newContentValues = ContentValues()
        // DCIM/Store, relative to shared storage; it is also used to build the path for the scan
        // broadcast.
        val relativePath = "${Environment.DIRECTORY_DCIM}/Store"
        newContentValues.put(MediaStore.Images.Media.DISPLAY_NAME, picName)
        newContentValues.put(MediaStore.Images.Media.DESCRIPTION, picName)
        newContentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        // RELATIVE_PATH exists only from Android Q onwards. On older versions the row carries the
        // full file path instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            newContentValues.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath)
        } else {
            // Below Android Q the directory is created up front and the row stores the absolute
            // target file path.
            val dir = File(Environment.getExternalStorageDirectory(), relativePath)
            dir.mkdirs()
            newContentValues.put(MediaStore.Images.Media.DATA, File(dir, picName).path)
        }
        var insert: Uri? = null
        try {
            // A null Uri from insert makes insert!! throw, which the catch turns into a false
            // result.
            insert = content.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    newContentValues
            )
            // use closes the stream even if compress throws; quality 100 is the JPEG maximum.
            content.contentResolver.openOutputStream(insert!!).use {
                bitmap.compress(
                        Bitmap.CompressFormat.JPEG,
                        100, it
                )
            }
            // Rebuilds the absolute file path from the same relative path so the media scanner is
            // pointed at the saved file.
            val path = "${Environment.getExternalStorageDirectory().path}/$relativePath/$picName"
            val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            scanIntent.data = Uri.fromFile(File(path))
            content.sendBroadcast(scanIntent)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Every close path ends here: page states, right swipe, empty data. The pager is destroyed and
     * only an exit animation is played.
     */
    override fun finish() {
        super.finish()
        imageGallery?.destroy()
        overridePendingTransition(
                0,
                R.anim.pf_ip_image_gallery_out_anim
        )
    }

    /**
     * Keeps volumeClose in step with the mute state passed to the pager.
     */
    open fun videoSetMute(mute: Boolean) {
        volumeClose = mute
        imageGallery?.setMute(mute)
    }

    open fun videoPlay() {
        imageGallery?.play()
    }

    open fun videoPause() {
        imageGallery?.pause()
    }

    open fun videoStop() {
        imageGallery?.stop()
    }

    open fun videoResume() {
        imageGallery?.resume()
    }

    open fun videoDestroy() {
        imageGallery?.destroy()
    }

}

/*
 * Opens the system share chooser for plain text or for an image link, and reports back through a
 * ShareMenuCallback. shareMenu uses the same version split as the save manager: from Android R it
 * goes straight to shareByType, while below R it first asks for storage permission against the
 * current activity. For the "image" type, ShareAndroid7 downloads the file through Glide inside
 * doAsync, copies it into h5jsb/images under the app cache and posts a FileProvider Uri via
 * LiveData. The activity-bound observer then launches an ACTION_SEND chooser with that stream, and
 * any other type shares the text alone. ShareAndroid6 instead saves a bitmap to the gallery and
 * posts the MediaStore Uri once its lateinit fields are set.
 */
package com.heytap.store.platform.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.heytap.store.base.core.activitylifecycle.ActivityHelper
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.platform.listener.ShareMenuCallback
import com.heytap.store.platform.permission.requestStoragePermission
import com.heytap.store.platform.tools.FileUtils
import com.heytap.store.platform.tools.LogUtils
import java.io.File
import org.json.JSONObject

object ShowShareMenuManager {

    /**
     * 创建隐式的意图
     */
    private fun createShareIntent(): Intent {
        // Each call builds a new ACTION_SEND intent with no component, so the chooser can list any
        // app that accepts the type.
        val itShare = Intent()
        itShare.component = null
        itShare.action = Intent.ACTION_SEND
        return itShare
    }

    /**
     * 分享图片
     */
    private fun shareImage(context: Activity, uri: Uri, text: String) {
        val itShare = createShareIntent()
        // The text goes in as EXTRA_TEXT only when it is non-empty, so an image share may carry no
        // caption.
        if (!TextUtils.isEmpty(text)) {
            itShare.putExtra(Intent.EXTRA_TEXT, text)
        }
        itShare.putExtra(Intent.EXTRA_STREAM, uri) //传输图片或者文件 采用流的方式
        itShare.type = "image/*"
        context.startActivity(Intent.createChooser(itShare, null))
    }

    /**
     * 文件分享
     */
    private fun shareByType(
        fragmentActivity: FragmentActivity,
        type: String,
        link: String,
        text: String,
        callback: ShareMenuCallback?
    ) {

        // Only the exact string "image" selects the image path; any other type, including an empty
        // one, shares text.
        if ("image" == type) {
            if (TextUtils.isEmpty(link)) {
                callback?.fail(JSONObject(), "link cannot be empty")
                return
            }
            // A new ShareAndroid7 is made for each share; it keeps no state between calls.
            ShareAndroid7()
                .fetchFileUri(fragmentActivity, link).observe(fragmentActivity) {
                    onImageUriReady(
                        callback, it,
                        fragmentActivity,
                        text
                    )
                }
        } else {
            shareText(fragmentActivity, text)
            // Success means the chooser was started, not that the user picked a target.
            callback?.success(JSONObject())
        }
    }

    private fun onImageUriReady(
        callback: ShareMenuCallback?,
        uri: Uri?,
        fragmentActivity: FragmentActivity,
        text: String
    ) {
        // A null uri comes from a failed download or copy in ShareAndroid7.
        if (uri == null) {
            callback?.fail(JSONObject(), "uri is empty")
        } else {
            LogUtils.logWithTag(
                "ShowShareMenuExecutor",
                "uri:$uri"
            )
            shareImage(fragmentActivity, uri, text)
            callback?.success(JSONObject())
        }
    }

    /**
     * 文本分享
     */
    private fun shareText(context: Activity, text: String) {
        val itShare = createShareIntent()
        itShare.putExtra(Intent.EXTRA_TEXT, text)
        itShare.type = "text/plain"
        context.startActivity(Intent.createChooser(itShare, null))
    }

    /**
     * 获取 文件对应的 FileProvider 文件
     */
    fun getFileUri(context: Context, file: File?): Uri? {
        if (file == null) {
            return null
        }
        // The authority is the package name plus ".utilcode.provider"; FileProvider throws
        // IllegalArgumentException unless a provider with that authority is declared and its paths
        // cover the file's folder.
        return FileProvider.getUriForFile(
            context,
            context.packageName + ".utilcode.provider",
            file
        )
    }

    /**
     * 也许网络图片加载到相册并返回 Uri
     */
    class ShareAndroid6 {
        /**
         * Callers must set liveData, activity and link before invoking this, because reading an
         * unset lateinit field throws UninitializedPropertyAccessException.
         */
        class FetchFileUri : (Bitmap?) -> Unit {

            lateinit var liveData: MutableLiveData<Uri?>
            lateinit var activity: FragmentActivity
            lateinit var link: String

            override fun invoke(bitmap: Bitmap?) {
                // A null bitmap posts null, so observers see the failure.
                if (bitmap == null) {
                    liveData.postValue(null)
                    return
                }
                // The image is saved under the link's last path segment, and the posted Uri is
                // null if the save failed.
                val saveBitmapToAlbum = SavePictureToAlbumManager.saveBitmapToAlbum(
                    activity.baseContext,
                    bitmap,
                    SavePictureToAlbumManager.getFileNameFromUrl(link)
                )
                liveData.postValue(saveBitmapToAlbum)

            }
        }
    }

    /**
     * 下载网络图片，并返回 Uri
     */
    class ShareAndroid7 {

        private fun getImageCacheDir(context: Context): String {
            // The cache folder is cacheDir followed by h5jsb/images.
            return (context.cacheDir.toString() + File.separator
                    + "h5jsb" + File.separator + "images")
        }

        private fun getCachedImagePath(context: Context, imgUrl: String): String {
            val imagePath = getImageCacheDir(context)
            // Files are named by the URL's last segment, so two links ending in the same name
            // share one cache file.
            return File(imagePath, SavePictureToAlbumManager.getFileNameFromUrl(imgUrl))
                .path
        }


        private fun downloadImageFile(context: Context, link: String): File? {

            var file: File? = null
            try {
                // Glide's get() blocks until the download finishes, so this method must run off
                // the main thread, as fetchFileUri does with doAsync.
                val cacheImagePath = getCachedImagePath(context, link)
                file = File(cacheImagePath)
                // Any earlier copy is deleted, so each share downloads the image again.
                if (file.exists()) {
                    FileUtils.deleteFile(file)
                }
                // 以原始尺寸下载图片文件
                val cacheFile = Glide.with(context)
                    .load(link)
                    .downloadOnly(Int.MIN_VALUE, Int.MIN_VALUE)
                    .get()
                // The target folder is created after the download, just before the copy.
                val imgCacheDir = File(getImageCacheDir(context))
                if (!imgCacheDir.exists()) {
                    imgCacheDir.mkdirs()
                }
                // Glide's downloaded cache file is copied into the named file inside the app
                // cache.
                FileUtils.copyFile(cacheFile, file)
            } catch (e: Exception) {
                LogUtils.printError(e.toString())
                // Any failure, whether in download or copy, yields null, which fetchFileUri posts.
                file = null
            }

            return file
        }

        /**
         * The method returns at once; the LiveData later receives the FileProvider Uri, or null,
         * from the doAsync block.
         */
        fun fetchFileUri(context: Context, link: String): LiveData<Uri?> {
            val liveData = MutableLiveData<Uri?>()
            doAsync {
                val file = downloadImageFile(context, link)
                if (file == null) {
                    liveData.postValue(null)
                } else {
                    val uri = getFileUri(context, file)
                    liveData.postValue(uri)
                }
            }
            return liveData
        }
    }


    fun shareMenu(
        fragmentActivity: FragmentActivity,
        type: String,
        link: String,
        text: String,
        callback: ShareMenuCallback?
    ) {
        // From Android R on, sharing starts without a storage request; below R the permission is
        // asked for first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            shareByType(fragmentActivity, type, link, text, callback)
        } else {
            // If there is no current activity, nothing runs and the callback gets no result.
            ActivityHelper.currentActivity()?.let {
                requestStoragePermission(it) { it ->
                    if (it) {
                        shareByType(fragmentActivity, type, link, text, callback)
                    } else {
                        callback?.fail(JSONObject(), "denial storage permissions")
                    }
                }
            }
        }
    }
}

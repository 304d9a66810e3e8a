/*
 * Saves images into the device gallery, either from a network URL loaded as a bitmap through Glide
 * or from a Base64 string, and reports the outcome through a SavePictureCallback. Both public
 * entry points first settle storage access: from Android R upward they go ahead directly, while
 * below R they ask for storage permission against the current activity and fail the callback on
 * denial. The network path delivers the bitmap through LiveData observed on the given activity.
 * The Base64 path decodes and saves inside doAsync. Both paths end in saveBitmapToAlbum, which
 * inserts a JPEG row into MediaStore, writes the bytes and returns its Uri or null.
 */
package com.heytap.store.platform.web

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.heytap.store.base.core.activitylifecycle.ActivityHelper
import com.heytap.store.base.core.util.BitmapUtils
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.platform.listener.SavePictureCallback
import com.heytap.store.platform.permission.requestStoragePermission
import com.heytap.store.platform.tools.LogUtils
import java.io.File
import java.io.OutputStream
import org.json.JSONObject

object SavePictureToAlbumManager {

    private fun onBitmapDownloaded(
        callback: SavePictureCallback?,
        fragmentActivity: FragmentActivity,
        imgUrl: String,
        resource: Bitmap?
    ) {

        // A null bitmap is what downloadImgForBitmap posts when Glide's load fails, so it is
        // reported as "save fail" before any write is tried.
        if (resource == null) {
            callback?.fail(JSONObject(), "save fail")
        } else {
            val path = saveBitmapToAlbum(fragmentActivity, resource, getFileNameFromUrl(imgUrl))
            // saveBitmapToAlbum returns null after logging any exception from the insert or the
            // write, and that case is reported here as an empty uri.
            if (path == null) {
                callback?.fail(JSONObject(), "uri is empty")
            } else {
                callback?.success(path, resource)
            }
        }
    }

    private fun saveBase64Bitmap(
        fragmentActivity: FragmentActivity,
        base64Image: String,
        imgName: String?,
        callback: SavePictureCallback?
    ) {
        // A null result from BitmapUtils.stringToBitmap is reported as "save fail" and nothing is
        // written.
        val resource = BitmapUtils.stringToBitmap(base64Image)
        if (resource == null) {
            callback?.fail(JSONObject(), "save fail")
        } else {
            // imgName may be null or empty; saveBitmapToAlbum then falls back to a timestamp name.
            val path = saveBitmapToAlbum(fragmentActivity, resource, imgName)
            if (path == null) {
                callback?.fail(JSONObject(), "uri is empty")
            } else {
                callback?.success(path, resource)
            }
        }
    }

    private fun downloadAndSavePicture(
        fragmentActivity: FragmentActivity,
        imgUrl: String,
        callback: SavePictureCallback?
    ) {
        val liveData = downloadImgForBitmap(fragmentActivity, imgUrl)
        // The observer is bound to the activity's lifecycle, so the result is handled on the main
        // thread while the activity is at least started; if the activity is destroyed first, the
        // callback is never called.
        liveData.observe(fragmentActivity) {
            onBitmapDownloaded(
                callback, fragmentActivity, imgUrl, it
            )
        }
    }


    fun downloadImgForBitmap(context: Context, imgUrl: String): LiveData<Bitmap?> {

        // A new LiveData is made for each call; it receives the bitmap on success or null on
        // failure.
        val liveData = MutableLiveData<Bitmap?>()
        Glide.with(context)
            .asBitmap()
            .load(imgUrl)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    liveData.postValue(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    liveData.postValue(null)
                }
            })
        return liveData
    }

    /**
     * 从url中截取文件名
     */
    fun getFileNameFromUrl(url: String?): String {

        // A null URL yields an empty name, which saveBitmapToAlbum treats as missing and replaces
        // with a timestamp name.
        if (url == null) {
            return ""
        }

        //从路径中获取
        return if (url.contains("/")) {
            url.substring(url.lastIndexOf("/") + 1)
        } else {
            url
        }
    }

    /**
     * 保存Base64图片到相册
     */
    fun saveBase64PictureToAlbum(
        fragmentActivity: FragmentActivity,
        base64Image: String,
        imgName: String?,
        callback: SavePictureCallback?
    ) {

        // From Android R on, no runtime storage request is made; below R the permission is asked
        // for first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            doAsync {
                saveBase64Bitmap(fragmentActivity, base64Image, imgName, callback)
            }
        } else {
            // Permission is requested against whichever activity is current, which need not be
            // fragmentActivity; if there is no current activity, nothing runs and the callback
            // gets no result.
            ActivityHelper.currentActivity()?.let {
                requestStoragePermission(it) { it ->
                    if (it) {
                        // Decoding and saving happen inside the doAsync block, and the callback is
                        // invoked from within it.
                        doAsync {
                            saveBase64Bitmap(fragmentActivity, base64Image, imgName, callback)
                        }
                    } else {
                        callback?.fail(JSONObject(), "denial storage permissions")
                    }
                }
            }
        }
    }

    /**
     * 保存Bitmap到相册
     * @param imgName  保存的图片名
     * @return Uri
     */
    fun saveBitmapToAlbum(
        ctx: Context,
        bitmap: Bitmap,
        imgName: String?
    ): Uri? {
        val values = ContentValues()
        // Images are placed under DCIM/Store on shared storage.
        val relativePath = Environment.DIRECTORY_DCIM + "/Store" // 下载到sd卡的目录
        // A null or empty imgName becomes "image_" followed by the current epoch milliseconds.
        values.put(
            MediaStore.Images.Media.DISPLAY_NAME,
            if (TextUtils.isEmpty(imgName)) "image_${System.currentTimeMillis()}" else imgName
        )
        // The description holds imgName as passed, which may be null.
        values.put(MediaStore.Images.ImageColumns.DESCRIPTION, imgName)
        // The MIME type is always JPEG to match the compression below, whatever extension the name
        // carries.
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The RELATIVE_PATH column exists only from Q; earlier versions take the full file path.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath)
        } else {
            // Before Q the folder is created by hand and DATA holds an absolute path built from
            // the DISPLAY_NAME already put above, so that put must come first.
            val dir = File(Environment.getExternalStorageDirectory(), relativePath)
            dir.mkdirs()
            values.put(MediaStore.Images.Media.DATA, File(dir, values.getAsString(MediaStore.Images.Media.DISPLAY_NAME)).path)
        }

        try {
            // If insert returns null, the !! on the next line throws, the catch logs it, and the
            // method returns null.
            val uri: Uri? = ctx.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            val outstream: OutputStream? = ctx.contentResolver.openOutputStream(uri!!)
            if (outstream != null) {
                // The bitmap is written as JPEG at quality 100 through the content resolver
                // stream.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outstream)
                outstream.close()
            }
            //通知媒体库扫描该文件
            val fileFirst =
                Environment.getExternalStorageDirectory().path + "/" + relativePath + "/" + imgName
            // The scan request points at DCIM/Store/<imgName> under external storage, using
            // imgName as passed rather than the timestamp fallback.
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = Uri.fromFile(File(fileFirst))
            ctx.sendBroadcast(intent)
            return uri
        } catch (e: Exception) {
            // Any failure is logged here and execution falls through to return null.
            LogUtils.printErrStackTrace(e.toString())
        }
        return null
    }

    /**
     * 保存游网络pic到相册
     */
    fun savePictureToAlbum(
        fragmentActivity: FragmentActivity,
        imgUrl: String,
        callback: SavePictureCallback?
    ) {
        // Glide loads asynchronously on its own, so this path needs no doAsync; the permission
        // split matches saveBase64PictureToAlbum.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            downloadAndSavePicture(fragmentActivity, imgUrl, callback)
        } else {
            ActivityHelper.currentActivity()?.let {
                requestStoragePermission(it) { it ->
                    if (it) {
                        downloadAndSavePicture(fragmentActivity, imgUrl, callback)
                    } else {
                        callback?.fail(JSONObject(), "denial storage permissions")
                    }
                }
            }
        }
    }
}

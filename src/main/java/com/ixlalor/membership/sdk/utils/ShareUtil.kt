/*
 * Shares a base64 image or a text link through the system chooser and reports each stage to
 * OBusHelper as share_business_* events. Both public methods log a start event, build an
 * ACTION_SEND intent wrapped in a chooser, and pass it to systemShareListener. That helper hands
 * the chooser to ActivityResultFragment with an ISystemShareEvent callback. The callback turns the
 * panel-shown result and the picked target into further events. Images are first decoded by
 * BitmapUtil, written to disk and exposed through a FileProvider URI.
 */
package com.ixlalor.membership.sdk.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import com.ixlalor.membership.sdk.listener.ISystemShareEvent
import com.ixlalor.membership.sdk.obus.ActivityResultFragment
import com.ixlalor.membership.sdk.obus.OBusHelper

object ShareUtil {
    private const val IMAGE_SUFFIX_JPG = ".jpg"
    private const val IMAGE_SUFFIX_PNG = ".png"
    /**
     * Separates the data header, such as data:image/jpeg;base64, from the payload.
     */
    private const val BASE64_ENCODE_SPLIT = ","

    /**
     * 调用系统分享面板
     */
    private fun systemShareListener(context: Context, chooserIntent: Intent, type: String) {
        ActivityResultFragment.newInstance(object : ISystemShareEvent {

            override fun onItemClick(componentName: ComponentName?) {
                // A null component is reported as a failed share. Otherwise the chosen app's
                // package is logged as the platform.
                if (componentName == null) {
                    OBusHelper.onEvent(
                        "share_business_share_failed",
                        mapOf(
                            "source_from" to type,
                            "panelType" to "system",
                            "error_message" to "system panel click share failed"
                        )
                    )
                } else {
                    OBusHelper.onEvent(
                        "share_business_share_succeed",
                        mapOf(
                            "source_from" to type,
                            "panelType" to "system",
                            "platform" to componentName.packageName
                        )
                    )
                }
            }

            override fun panelShowResult(isPanelShow: Boolean) {
                OBusHelper.onEvent(
                    "share_business_share_panel_showed",
                    mapOf(
                        "source_from" to type,
                        "panelType" to "system",
                        "isPanelShow" to isPanelShow
                    )
                )

            }
        }).perform(context, chooserIntent)
    }

    /**
     * 分享图片
     * @param context
     * @param imageStr base64编码的图片，需要有jpg 或者 jpeg标示，不加标示默认png
     */
    fun shareImage(context: Context, imageStr: String?) {
        OBusHelper.onEvent(
            "share_business_share_start",
            mapOf("source_from" to "shareImage", "panelType" to "system"),
        )
        // A null imageStr logs only the start event and no failure event.
        imageStr?.apply {
            var shared = false
            val imageArr = this.split(BASE64_ENCODE_SPLIT).toTypedArray()
            // Exactly two parts are required. "data:image/jpeg;base64,AAAA" splits into the header
            // and AAAA. A string with no comma, or with an extra comma, fails.
            if (imageArr.size == 2) {
                // The header decides both the compression format and the suffix. Any header
                // without jpg or jpeg gives PNG.
                val format: Bitmap.CompressFormat = if (imageArr[0].contains("jpg") or imageArr[0].contains("jpeg")) {
                    Bitmap.CompressFormat.JPEG
                } else {
                    Bitmap.CompressFormat.PNG
                }
                val suffix = if (imageArr[0].contains("jpg") or imageArr[0].contains("jpeg")) {
                    IMAGE_SUFFIX_JPG
                } else {
                    IMAGE_SUFFIX_PNG
                }

                val bitmap: Bitmap? = BitmapUtil.stringToBitmap(imageArr[1])
                if (bitmap != null) {
                    // The file is named from the current time in milliseconds plus the suffix.
                    val file = BitmapUtil.saveBitmap2Disk(
                        context,
                        bitmap,
                        System.currentTimeMillis().toString() + suffix,
                        format
                    )
                    if (file != null) {
                        // The authority must match a FileProvider declared for this package;
                        // otherwise getUriForFile throws IllegalArgumentException.
                        val uri =
                            FileProvider.getUriForFile(context, "${context.packageName}.member.sdk.provider", file)
                        val shareIntent = Intent()
                        shareIntent.action = Intent.ACTION_SEND
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                        shareIntent.type = "image/*"
                        val chooserIntent = Intent.createChooser(shareIntent, "")
                        // The send intent carries no grant flags, so read and write access is
                        // granted explicitly to every activity that can handle it, since any of
                        // them may be picked from the chooser.
                        val resInfoList = context.packageManager.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY)
                        for (resolveInfo in resInfoList) {
                            context.grantUriPermission(
                                resolveInfo.activityInfo.packageName,
                                uri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            )
                        }
                        systemShareListener(context, chooserIntent, "shareImage")
                        shared = true
                    }
                }
            }
            // Any failed step ends here as one failure event: a bad split, an undecodable bitmap
            // or an unsaved file.
            if (!shared) OBusHelper.onEvent(
                "share_business_share_failed",
                mapOf("source_from" to "shareImage", "panelType" to "system", "error_message" to "share image failed")
            )
        }
    }

    /**
     * 分享链接
     * @param context
     * @param url 要分享的链接
     */
    fun shareLink(context: Context, url: String?) {
        OBusHelper.onEvent(
            "share_business_share_start",
            mapOf("source_from" to "shareLink", "panelType" to "system"),
        )
        // A null url logs only the start event and opens nothing.
        url?.apply {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, this)
            val chooserIntent = Intent.createChooser(shareIntent, "")
            systemShareListener(context, chooserIntent, "shareLink")
        }
    }
}

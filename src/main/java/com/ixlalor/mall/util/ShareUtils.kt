/*
 * Collects the app's outbound sharing and contact actions: social-channel shares, link copying,
 * the system share panel, the app store, the dialer, mail and SMS. Facebook, Twitter and WhatsApp
 * shares all pass through shareWithCurrentActivity, which hands a channel entity to ShareImpl with
 * the foreground activity, reports the outcome through ReportShareHelper and shows a toast. When
 * an image URL is present, the Twitter, WhatsApp and Instagram paths load it as a bitmap with
 * Glide and save it to the album as a JPEG on a pool thread. They then switch back to the UI
 * thread to build the share from the saved file's URI. System-panel shares wrap their intent in
 * ActivityResultFragment with a listener that reports whether the panel was shown and which target
 * was picked.
 */
package com.ixlalor.mall.util

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import androidx.core.net.toUri
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.heytap.store.base.core.activitylifecycle.ActivityHelper
import com.heytap.store.base.core.bean.ShareEntity as BaseShareEntity
import com.heytap.store.base.core.datareport.ActivityResultFragment
import com.heytap.store.base.core.datareport.ISystemShareEvent
import com.heytap.store.base.core.datareport.helper.ReportShareHelper
import com.heytap.store.base.core.util.Strings
import com.heytap.store.base.core.util.runOnThreadPool
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.platform.imageloader.ImageLoader
import com.heytap.store.platform.share.IShareListener
import com.heytap.store.platform.share.ShareEntity
import com.heytap.store.platform.share.ShareImpl
import com.heytap.store.platform.share.channel.facebook.FacebookShareEntity
import com.heytap.store.platform.share.channel.twitter.TwitterEntity
import com.heytap.store.platform.share.channel.whatsApp.WhatsUpEntity
import com.heytap.store.platform.tools.AppUtils
import com.heytap.store.platform.tools.GsonUtils
import com.heytap.store.platform.tools.ImageUtils
import com.heytap.store.platform.tools.IntentUtils
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.tools.TimeUtils
import com.heytap.store.platform.tools.ToastUtils
import com.heytap.store.platform.tools.UriUtils
import com.ixlalor.mall.config.BuildConfig
import com.ixlalor.mall.context.AppContext
import com.ixlalor.mall.view.ShareDialogActivity
import com.ixlalor.store.R

object ShareUtils {

    /**
     * Each constant carries its lowercase channel name in value, which is declared var, so a
     * reassignment would be seen by every user of that constant.
     */
    enum class ShareChannel(var value: String) {
        INSTAGRAM("instagram"),
        TWITTER("twitter"),
        FACEBOOK("facebook"),
        WHATSAPP("whatsapp")
    }

    /**
     * Returns without sharing, reporting or toasting when no activity is current; otherwise every
     * outcome is reported with the fixed type "custom", the activity's page name and the channel
     * label passed by the caller, such as "Twitter".
     */
    private fun shareWithCurrentActivity(entity: ShareEntity, channel: String) {
        val activity = ActivityHelper.currentActivity() ?: return
        // simpleName is null for anonymous or local classes, so those activities are reported
        // under "ShareUtils".
        val pageName = activity::class.simpleName ?: "ShareUtils"
        ShareImpl.instance.share(activity, entity, object : IShareListener {
            override fun onSuccess() {
                ReportShareHelper.reportShareSuccess(
                    "custom",
                    pageName,
                    channel
                )
                showSuccessToast()
            }

            override fun onFailure(message: String?) {
                // Shows the channel's own message when it is non-empty, otherwise the generic
                // share-failed text, and then reports the failure.
                showMessage(message)
                ReportShareHelper.reportShareFailed(
                    "custom",
                    pageName,
                    channel
                )
            }

            override fun onCancel() {
                // Called with no argument, so a cancelled share shows the same generic
                // share-failed text as a failure with no message.
                showMessage()
                ReportShareHelper.reportShareCancel(
                    "custom",
                    pageName,
                    channel
                )
            }
        })
    }

    private fun shareToTwitter(entity: TwitterEntity) {
        shareWithCurrentActivity(entity, "Twitter")
    }

    private fun shareToWhatsApp(entity: WhatsUpEntity) {
        shareWithCurrentActivity(entity, "WhatsApp")
    }

    /**
     * Null and empty both fall through to the string resource, so the user never sees a blank
     * toast from this path.
     */
    private fun showMessage(msg: String? = null) {
        if (!msg.isNullOrEmpty()) {
            showToast(msg)
        } else {
            showToast(R.string.str_discover_article_share_fail)
        }
    }

    private fun showSuccessToast() {
        // getAppString can yield null here; the elvis turns that into an empty toast text rather
        // than a crash.
        showToast(ResourcesHelper.getAppString(R.string.str_discover_article_share_success) ?: "")
    }

    /**
     * 执行系统分享
     *
     * @param context Context instance
     * @param intent  System share intent
     * @param channel Share channel value
     */
    private fun performSystemShare(context: Context, intent: Intent, channel: String = "custom") {
        // A null component name is reported as a failure with an empty package and a fixed reason;
        // a non-null one counts as success, with the chosen app's package name as the target.
        val listener = object : ISystemShareEvent {
            override fun onItemClick(componentName: ComponentName?) {
                // The page name is recomputed from the captured context on each callback rather
                // than once when the listener is built.
                if (null == componentName) {
                    ReportShareHelper.reportShareFailed(
                        channel,
                        ObusReportUtil.getContextPageName(context, "ShareUtils"),
                        "",
                        "system panel click share failed"
                    )
                } else {
                    ReportShareHelper.reportShareSuccess(
                        channel,
                        ObusReportUtil.getContextPageName(context, "ShareUtils"),
                        componentName.packageName
                    )
                }
            }

            // The panel-show event always uses the type "system", whatever channel was passed in,
            // so dialog shares from shareViaDialog also report their panel as "system".
            override fun panelShowResult(result: Boolean) {
                ReportShareHelper.reportSharePanelShow(
                    "system",
                    ObusReportUtil.getContextPageName(context, "ShareUtils"),
                    result
                )
            }
        }
        // The fragment starts the intent and forwards target-selection and panel-visibility
        // results to the listener above.
        ActivityResultFragment.newInstance(listener).perform(context, intent)
    }

    /**
     * Copy link(复制链接到剪切板)
     */
    fun copyLink(data: BaseShareEntity) {
        // A null URL copies an empty string, and the success toast is shown either way.
        Strings.copyText(data.url ?: "")
        showToast(R.string.str_discover_article_copy_success)
    }

    /**
     * 分享到facebook
     */
    fun shareToFacebook(data: BaseShareEntity) {
        // Null URL or title become empty strings before the Facebook entity is built.
        shareWithCurrentActivity(
            FacebookShareEntity.create(
                data.url ?: "",
                data.title ?: ""
            ),
            "Facebook"
        )
    }

    /**
     * 分享到twitter
     */
    fun shareViaTwitter(data: BaseShareEntity) {
        // Title and description are joined by a newline, and the link goes into the entity's url
        // instead; for example, title "Sale" with a null description gives "Sale\n".
        val finalContent =
            StringBuilder().append(data.title ?: "").append('\n').append(data.description ?: "").toString()

        val entity = TwitterEntity.create(
            content = finalContent,
            url = data.url ?: ""
        )

        // With no image the share starts at once; otherwise it waits until the Glide request
        // either delivers a bitmap or fails.
        if (data.img.isNullOrEmpty()) {
            shareToTwitter(entity)
            return
        }

        // Loading with the application context keeps the request independent of any activity's
        // lifecycle.
        Glide
            .with(AppContext.getInstance())
            .asBitmap()
            .load(Uri.parse(data.img))
            .addListener(object : RequestListener<Bitmap> {
                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide go on to deliver the bitmap to the target below.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    // This listener only notifies the global image-load listener, if one is set;
                    // returning false lets Glide also call the target's onLoadFailed, which
                    // performs the text fallback share.
                    val listener = ImageLoader.getImageLoadListener()
                    if (listener != null) {
                        listener.onFailure(e, data.img ?: "")
                    }
                    return false
                }
            })
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // Writing the JPEG at quality 100 is disk work, so it runs on a pool thread;
                    // the share itself is posted back to the UI thread because it starts an
                    // activity.
                    runOnThreadPool {
                        val file = ImageUtils.saveToAlbum(
                            resource, Bitmap.CompressFormat.JPEG, 100
                        )
                        runOnUiThread {
                            if (file != null) {
                                // When saving yields no file, imageUri is left untouched and the
                                // entity is still shared with its text and link.
                                entity.imageUri = UriUtils.fileToUri(file)
                            }
                            shareToTwitter(entity)
                        }
                    }
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    Log.e("ShareUtils", "Glide load failed, data.img: ${data.img}")
                    // An image that cannot be loaded still leads to a share with text and link
                    // only.
                    shareToTwitter(entity)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * 分享到Whatsup
     */
    fun shareViaWhatsApp(data: BaseShareEntity) {
        // The installed check runs before any text is built or image loaded, so a missing WhatsApp
        // only produces a toast.
        if (!AppUtils.isAppInstalled(pkName = "com.whatsapp")) {
            // WhatsApp is not installed
            showToast(R.string.str_discover_article_share_whatsapp_not_installed)
            return
        }
        // Unlike Twitter, the link is part of the text; for example, title "A", description "B"
        // and url "u" give "A\nB\nu", and a null description gives "A\n\nu".
        val finalContent =
            StringBuilder().append(data.title ?: "").append('\n')
                .append(data.description ?: "").append('\n')
                .append(data.url ?: "")
                .toString()
        if (data.img.isNullOrEmpty()) {
            shareToWhatsApp(WhatsUpEntity.createTextOnly(text = finalContent))
            return
        }
        Glide
            .with(AppContext.getInstance())
            .asBitmap()
            .load(Uri.parse(data.img))
            .addListener(object : RequestListener<Bitmap> {
                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {

                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    val listener = ImageLoader.getImageLoadListener()
                    if (listener != null) {
                        listener.onFailure(e, data.img ?: "")
                    }
                    return false
                }
            })
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The album save runs off the main thread, and the image entity is posted to
                    // the UI thread only after a file has been written.
                    runOnThreadPool {
                        val file = ImageUtils.saveToAlbum(
                            resource, Bitmap.CompressFormat.JPEG, 100
                        )
                        if (null != file) {
                            runOnUiThread {
                                // The image entity carries the same full text, link included, that
                                // the text-only entity would.
                                shareToWhatsApp(
                                    WhatsUpEntity.createWithImage(
                                        content = finalContent,
                                        uri = UriUtils.fileToUri(file)
                                    )
                                )
                            }
                        }
                    }
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    Log.e("ShareUtils", "Glide load failed, data.img: ${data.img}")
                    // An image load failure degrades to the text-only entity, so the message and
                    // link are still sent.
                    shareToWhatsApp(WhatsUpEntity.createTextOnly(text = finalContent))
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Opens the store page for this app's own package id. Only a missing handler
     * (ActivityNotFoundException) is caught and logged; other exceptions propagate to the caller.
     */
    fun openMarket(context: Context) {
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=${context.packageName}")
                )
            )
        } catch (exception: ActivityNotFoundException) {
            exception.printStackTrace()
            LogUtils.d("navigateToMarket: no market app installed", exception.toString())
        }
    }

    /**
     * Blank URLs are ignored silently. Pinning the package to WhatsApp keeps other apps that
     * handle the URL out of the picture, and any exception from starting it is only printed.
     */
    fun openWhatsAppUrl(context: Context, url: String) {
        if (url.isBlank()) return
        if (!AppUtils.isAppInstalled("com.whatsapp")) {
            // WhatsApp is not installed
            showToast(R.string.str_discover_article_share_whatsapp_not_installed)
            return
        }
        try {
            val sendIntent =
                Intent(Intent.ACTION_VIEW, url.toUri())
            sendIntent.setPackage("com.whatsapp")
            context.startActivity(sendIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 分享到Instagram
     */
    fun shareInstagram(context: Context, data: BaseShareEntity) {
        // An image is required here: a missing app or an empty img stops with a toast before
        // anything is loaded.
        if (!AppUtils.isAppInstalled(pkName = "com.instagram.android")) {
            // Instagram is not installed
            ToastUtils.show(R.string.str_discover_article_share_instagram_not_installed)
            return
        }
        if (data.img.isNullOrEmpty()) {
            ToastUtils.show("error: img is empty")
            return
        }
        // This request is bound to the caller's context instead of the application context, and it
        // loads the img string directly rather than a parsed Uri.
        Glide
            .with(context)
            .asBitmap()
            .load(data.img)
            .addListener(object : RequestListener<Bitmap> {
                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    val listener = ImageLoader.getImageLoadListener()
                    if (listener != null) {
                        listener.onFailure(e, data.img ?: "")
                    }
                    return false
                }
            })
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    runOnThreadPool {
                        val file =
                            ImageUtils.saveToAlbum(
                                resource,
                                Bitmap.CompressFormat.JPEG,
                                100
                            )
                        if (file != null) {
                            runOnUiThread {
                                val imageUri = UriUtils.fileToUri(file)
                                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                                    type = "image/*"
                                    putExtra(Intent.EXTRA_STREAM, imageUri)
                                    setPackage("com.instagram.android")
                                    // FLAG_ACTIVITY_NEW_TASK puts Instagram in its own task. No
                                    // ReportShareHelper event is sent anywhere on this path.
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                                ActivityHelper.currentActivity()?.startActivity(shareIntent)
                            }
                        }
                    }
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    Log.e("ShareUtils", "Glide load failed, data.img: ${data.img}")
                    // The toast text includes the failing image URL.
                    ToastUtils.show("error: ${data.img} load failed")
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    fun shareViaDialog(context: Context, share: BaseShareEntity) {
        // The whole entity travels to ShareDialogActivity as a JSON string under the "shareEntity"
        // extra.
        val intent = Intent(context, ShareDialogActivity::class.java).apply {
            putExtra("shareEntity", GsonUtils.toJson(share))
        }
        // The channel is left at its default of "custom", so target clicks in the dialog are
        // reported under "custom".
        performSystemShare(
            context = context,
            intent = intent
        )
    }

    fun dialPhone(context: Context, callPhone: String) {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        // The number is inserted unencoded, so "123" becomes "tel:123".
        val callIntent = Intent(Intent.ACTION_DIAL)
        callIntent.data = "tel:$callPhone".toUri()
        // NEW_TASK allows a non-activity context such as the application to start the dialer.
        callIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            context.startActivity(callIntent)
        } catch (e: ActivityNotFoundException) {
            LogUtils.d("CallIntent", "Activity not found: ${e.message}")
        }
    }

    fun sendMail(context: Context) {
        val subject: String = context.getString(R.string.str_mail_subject)
        // The body ends with a system-info block filled with the version code, a device id, the OS
        // version and the current time, appended directly after the description text.
        val systemInfo = context.getString(
            R.string.str_mail_app_system_info,
            BuildConfig.VERSION_CODE.toString(),
            DeviceUtils.heytapDeviceIdAlt,
            DeviceUtils.osVersion,
            TimeUtils.getTime(System.currentTimeMillis())
        )
        val text: String = context.getString(R.string.str_mail_description) + systemInfo
        // Subject and body are percent-encoded before being placed into the mailto format string;
        // the same values go unencoded into the extras as well.
        val encodeSubject = Uri.encode(subject)
        val encodeText = Uri.encode(text)
        val email = context.getString(R.string.str_mail_one_plus)
        val uri: String =
            context.getString(R.string.str_mail_app_mail_to, email, encodeSubject, encodeText)
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = uri.toUri()
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        try {
            // The chooser is launched only when some app resolves the SENDTO intent; any exception
            // while starting it shows the mail-not-installed toast.
            if (intent.resolveActivity(context.packageManager) != null) {
                val sendIntent = Intent.createChooser(intent, "")
                context.startActivity(sendIntent)
            }
        } catch (e: Exception) {
            ToastUtils.show(R.string.str_mail_not_install)
        }
    }

    fun sendSms(context: Context, content: String) {
        // smsto: with no recipient lets the user choose one; the text is passed through the
        // "sms_body" extra, and start failures are not caught here.
        val uri: Uri = "smsto:".toUri()
        val sms = Intent(Intent.ACTION_VIEW, uri)
        sms.putExtra("sms_body", content)
        context.startActivity(sms)
    }

    fun shareBySystem(context: Context, content: String) {
        // Wraps a plain-text share intent in a chooser with an empty title.
        val shareIntent = Intent.createChooser(
            IntentUtils.getShareTextIntent(content),
            ""
        )
        // The start event is reported before the panel opens, and the same "system" value is
        // passed as the channel, so start, click and panel reports for this path all use "system".
        ReportShareHelper.reportShareStart(
            "system",
            ObusReportUtil.getContextPageName(context, "ShareUtils")
        )
        performSystemShare(
            context = context,
            intent = shareIntent,
            channel = "system"
        )
    }
}

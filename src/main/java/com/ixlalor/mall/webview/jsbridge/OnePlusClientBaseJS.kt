/*
 * Bridges JavaScript in a WebFragment's page to native app services: each @JavascriptInterface
 * method either returns device, app, user or config data as a String, Int or Boolean, or triggers
 * a native action such as sharing, saving, downloading or opening another screen. The fragment is
 * held only weakly, so every action resolves the fragment or its context when it runs and quietly
 * does nothing if they are gone. WebView calls bridge methods on a background thread, so methods
 * that touch UI post their work with ThreadUtils.runOnUiThread and do their checks again inside
 * the posted block. Results of asynchronous work (image saves, file downloads, group and
 * user-action updates) are not returned to the page; they are published as RxBus events. Page
 * payloads arrive as JSON strings parsed with Gsons into entity classes, and native code must call
 * setUrl before startProductDetailByNative can read query parameters from the page address.
 */
package com.ixlalor.mall.webview.jsbridge

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.Log
import android.webkit.JavascriptInterface
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import com.heytap.store.base.core.activitylifecycle.ActivityHelper
import com.heytap.store.base.core.bean.ShareEntity
import com.heytap.store.base.core.datareport.helper.ReportConversionRateHelper
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.util.json.Gsons
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.listener.DownloadFileListener
import com.heytap.store.platform.listener.SavePictureCallback
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.DeviceUtils
import com.heytap.store.platform.tools.GsonUtils
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.platform.tools.ThreadUtils
import com.heytap.store.platform.tools.ToastUtils
import com.heytap.store.platform.web.DownLoadManager
import com.heytap.store.platform.web.SavePictureToAlbumManager
import com.heytap.store.platform.web.ShowShareMenuManager
import com.heytap.user.UserServiceHelper
import com.ixlalor.mall.productdetail.service.IProductDetailService
import com.ixlalor.mall.util.BrowserUtils
import com.ixlalor.mall.util.ObusReportUtil
import com.ixlalor.mall.webview.CommonWebActivity
import com.ixlalor.mall.webview.R
import com.ixlalor.mall.webview.entity.AppInfoEntity
import com.ixlalor.mall.webview.entity.BottomEntity
import com.ixlalor.mall.webview.entity.DeviceInfoEntity
import com.ixlalor.mall.webview.entity.HardwareInfoEntity
import com.ixlalor.mall.webview.entity.HtmlShareTitleEntity
import com.ixlalor.mall.webview.entity.HtmlTitleEntity
import com.ixlalor.mall.webview.entity.SkipToTopicOrCollectEntity
import com.ixlalor.mall.webview.entity.TaskEntity
import com.ixlalor.mall.webview.fragment.WebFragment
import com.ixlalor.mall.webview.helper.CalendarReminderHelper
import com.ixlalor.message.MessageServiceHelper
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.servicehelper.DiscoverServiceHelper
import com.ixlalor.store.entity.GroupInfoEntity
import com.ixlalor.store.global.ConfigManager
import org.json.JSONException
import java.lang.ref.WeakReference
import java.lang.reflect.Type

/**
 * The class is open so subclasses can add more bridge methods. The WeakReference lets the fragment
 * be collected while the WebView still holds this object.
 */
open class OnePlusClientBaseJS(private val weakReference: WeakReference<WebFragment>) {

    /**
     * Page address supplied by native code through setUrl. Only the native product-detail path
     * reads it, both for query parameters and as a value passed on; a null value is read as an
     * empty string.
     */
    private var url :String? = null
    /**
     * 获得 imei
     */
    @JavascriptInterface
    fun getIMEI(): String {
        // Returns "" instead of failing when DeviceUtils.canReadImei is false, so the page always
        // gets a String.
        return if (DeviceUtils.canReadImei(ContextGetterUtils.getApplication())) {
            AppServiceHelper.getImei(ContextGetterUtils.getApplication())
        } else {
            ""
        }
    }

    /**
     * 获得 Android ID
     */
    @JavascriptInterface
    fun getAndroidID(): String {
        return DeviceUtils.getAndroidId()
    }

    /**
     * 获得 imei 签名
     */
    @JavascriptInterface
    fun getSignedIMEI(): String {
        // Uses the same canReadImei guard as getIMEI and returns "" when access is not allowed.
        return if (DeviceUtils.canReadImei(ContextGetterUtils.getApplication())) {
            AppServiceHelper.getSignedImei(ContextGetterUtils.getApplication())
        } else {
            ""
        }
    }

    /**
     * 获取 包名
     */
    @JavascriptInterface
    fun getPackageName(): String {
        return ContextGetterUtils.getApplication().packageName
    }

    /**
     * 获取app版本号。
     */
    @JavascriptInterface
    fun getAppVersionName(): String {
        return AppServiceHelper.getVersionName()
    }

    /**
     * 获取app版本Code
     */
    @JavascriptInterface
    fun getAppVersionCode(): Int {
        return AppServiceHelper.getVersionCode()
    }

    /**
     * 获取后台用户 accessToken。
     */
    @JavascriptInterface
    fun getAccessToken(): String {
        return AppServiceHelper.getAccessToken()
    }

    /**
     * Sends six Build fields as one JSON object, in this order: brand, manufacturer, product,
     * board, model, display. The JSON key names come from HardwareInfoEntity.
     */
    @JavascriptInterface
    fun getHardwareInfo(): String {
        return Gsons.toJson(HardwareInfoEntity(
            Build.BRAND, Build.MANUFACTURER, Build.PRODUCT, Build.BOARD, Build.MODEL,
            Build.DISPLAY))
    }

    /**
     * 获取 token。
     */
    @JavascriptInterface
    fun getToken(): String {
        return UserServiceHelper.getToken()
    }

    /**
     * 获取 userId。
     */
    @JavascriptInterface
    fun getUserId(): String {
        // A logged-out user and a logged-in user with a null id both give "".
        return if (UserServiceHelper.isLogin()) {
            UserServiceHelper.getUserId() ?: ""
        } else {
            ""
        }
    }

    /**
     * 获取系统版本Code
     */
    @JavascriptInterface
    fun getSystemVersion(): Int {
        return Build.VERSION.SDK_INT
    }

    @JavascriptInterface
    fun getDeviceUUID(): String {
        return DeviceUtils.getDeviceUUID(ContextGetterUtils.getApplication())
    }

    @JavascriptInterface
    fun forceUpdate(message: String) {
        ToastUtils.show("TODO forceUpdate $message")
    }

    @JavascriptInterface
    fun callPhone(callPhone: String) {
        // Bridge calls arrive off the main thread, so starting the dial page is posted to the UI
        // thread.
        ThreadUtils.runOnUiThread { dialPhone(callPhone) }
    }

    private fun dialPhone(callPhone: String) {
        // If the fragment has been collected or detached, its context is null and nothing happens.
        weakReference.get()?.context?.let { AppServiceHelper.startDialPage(it, callPhone) }
    }

    @JavascriptInterface
    fun saveImage(imgUrl: String?) {
        // Empty URLs and hosts that are not a FragmentActivity are rejected on the calling thread,
        // before the post. SavePictureToAlbumManager takes a FragmentActivity.
        if (imgUrl.isNullOrEmpty()) return
        val context = weakReference.get()?.context
        if (context !is FragmentActivity) return

        ThreadUtils.runOnUiThread { saveImageFromUrl(imgUrl) }
    }

    /**
     * The page gets no return value. The outcome is published on RxBus as
     * "rx_event_download_image_result" with the string "true" or "false". This is the same key
     * saveImageToAlbum uses.
     */
    private fun saveImageFromUrl(url: String) {
        val context = weakReference.get()?.context
        SavePictureToAlbumManager.savePictureToAlbum(
            context as FragmentActivity,
            url,
            object : SavePictureCallback {
                override fun fail(code: Any, message: String) {
                    RxBus.get().sendEvent("rx_event_download_image_result", "false")
                    //接口返回值false
                }

                override fun success(uri: Uri, bitmap: Bitmap) {
                    RxBus.get().sendEvent("rx_event_download_image_result", "true")
                    //接口返回值true
                }
            })
    }

    /**
     * 复制到剪切板
     */
    @JavascriptInterface
    fun copyToClipboard(content: String) {
        // Uses the application context, so copying still works when the fragment is gone.
        val cmb = ContextGetterUtils.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", content)
        cmb.setPrimaryClip(clip)
        val response = AppServiceHelper.getLocalString()
        // The toast prefers the server-provided copyLinkToast text. It falls back to the bundled
        // copy_success string when the response is null or the field is null or empty.
        val copyLinkToast = response?.copyLinkToast
        val text =
            if (copyLinkToast.isNullOrEmpty()) ResourcesUtils.getString(R.string.copy_success)
            else copyLinkToast
        ToastUtils.show(text)
    }

    /**
     * 设置标题
     */
    @JavascriptInterface
    fun setTitle(jsonString: String) {
        // If parsing gives null, the fragment is not called. Otherwise the parsed title settings
        // are passed to the fragment through setTitleCallback.
        val htmlTitleEntity = Gsons.fromJson<HtmlTitleEntity>(jsonString, HtmlTitleEntity::class.java as Type)
        if (htmlTitleEntity != null) {
            val webFragment = weakReference.get()
            webFragment?.setTitleCallback(htmlTitleEntity)
        }
    }

    @JavascriptInterface
    fun hideTitleBar() {
        weakReference.get()?.hideTitleBarCallBack()
    }

    /**
     * 设置分享标题
     */
    @JavascriptInterface
    fun setShareTitle(jsonString: String) {
        // Same null-guarded pattern as setTitle, passed to the fragment through setShareCallBack.
        val shareTitleEntity = Gsons.fromJson<HtmlShareTitleEntity>(jsonString, HtmlShareTitleEntity::class.java as Type)
        if (shareTitleEntity != null) {
            val webFragment = weakReference.get()
            webFragment?.setShareCallBack(shareTitleEntity)
        }
    }

    @JavascriptInterface
    fun showDefaultToast(msg: String) {
        AppServiceHelper.showDefaultToast(msg, false)
    }

    @JavascriptInterface
    fun showGoogleAppReview() {
        AppServiceHelper.showGoogleAppReview()
    }

    @JavascriptInterface
    fun shareWhatsApp(shareData: String) {
        // Any exception, whether from parsing the page JSON or from the share call, is printed and
        // swallowed, so it never travels back through the bridge.
        try {
            val shareEntity = Gsons.fromJson(shareData, ShareEntity::class.java)
            weakReference.get()?.context?.let {
                AppServiceHelper.shareWhatsApp(it, shareEntity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun shareFacebook(shareData: String) {
        // Same parse-then-share pattern as shareWhatsApp, sent to AppServiceHelper.shareFacebook.
        try {
            val shareEntity = Gsons.fromJson(shareData, ShareEntity::class.java)
            weakReference.get()?.context?.let {
                AppServiceHelper.shareFacebook(it, shareEntity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun shareTwitter(shareData: String) {
        // Same parse-then-share pattern as shareWhatsApp, sent to AppServiceHelper.shareTwitter.
        try {
            val shareEntity = Gsons.fromJson(shareData, ShareEntity::class.java)
            weakReference.get()?.context?.let {
                AppServiceHelper.shareTwitter(it, shareEntity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun shareSMS(shareData: String) {
        // Only the text field of the parsed entity is used; a null text becomes "".
        val shareEntity = Gsons.fromJson(shareData, ShareEntity::class.java)
        weakReference.get()?.context?.let {
            AppServiceHelper.startSmsShare(it, shareEntity.text.orEmpty())
        }
    }

    /**
     * The annotation is only a lint marker for API 26 and above. At runtime the method returns
     * early unless the fragment's context is an Activity that is not finishing.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    @JavascriptInterface
    fun enableNotifications() {
        val context = weakReference.get()?.context
        if (context !is Activity || context.isFinishing) return
        MessageServiceHelper.startNotificationPermissionActivity(context)
    }

    @JavascriptInterface
    fun areNotificationsEnabled(): Boolean {
        // Reads the app-level notification setting through the application context, so it answers
        // even when the fragment is gone.
        val notificationManagerCompat = NotificationManagerCompat.from(ContextGetterUtils.getApplication())
        return notificationManagerCompat.areNotificationsEnabled()
    }

    @JavascriptInterface
    fun showMessageNotificationDialog(jsonString: String) {
        // The JSON is passed on unparsed. The Activity and isFinishing check runs inside the
        // posted block, because the activity may start finishing between the page call and the
        // moment the post runs.
        ThreadUtils.runOnUiThread { showNotificationDialog(jsonString) }
    }

    private fun showNotificationDialog(jsonString: String) {
        val context = weakReference.get()?.context
        if (context !is Activity || context.isFinishing) return
        AppServiceHelper.showMessageNotificationDialog(context, jsonString, false)
    }

    @JavascriptInterface
    fun setWebViewForceDark(isForce: Boolean) {
        // setForceDarkAllowed exists only from API 29 (Q). On older devices, or when there is no
        // active WebView, the call does nothing.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            weakReference.get()?.let {
                it.getActiveWebView()?.let {
                    it.setForceDarkAllowed(isForce)
                }
            }
        }
    }

    @JavascriptInterface
    fun openApp(appInfoJson: String) {
        try {
            // 解析JSON数据
            val appInfoEntity = Gsons.fromJson(appInfoJson, AppInfoEntity::class.java)
            // 使用appInfoEntity中的数据来启动目标应用
            val launchIntent = ContextGetterUtils.getApplication().packageManager.getLaunchIntentForPackage(appInfoEntity.packageName)
            // getLaunchIntentForPackage gives null when the package is missing or has no launcher
            // entry. In that case nothing is started, and the page is not told.
            if (launchIntent != null) {
                weakReference.get()?.startActivity(launchIntent)
            }
        } catch (e: JSONException) {
            // 处理JSON解析错误
            e.printStackTrace()
            LogUtils.error("Failed to parse JSON data")
            ToastUtils.show("Failed to parse JSON data")
        }
    }

    /**
     * Built from the other bridge getters, so the empty-IMEI rule from getIMEI also applies here.
     * The rest comes from Build fields.
     */
    @JavascriptInterface
    fun getInfo(): String {
        return Gsons.toJson(
            DeviceInfoEntity(
                getAppVersionName(),
                getAppVersionCode(),
                getIMEI(),
                Build.MANUFACTURER,
                Build.MODEL,
                getSystemVersion(),
                Build.DEVICE
            )
        )
    }

    @JavascriptInterface
    fun setCouponTermsBtnVisibility(visibility: Boolean, btnName: String) {
        weakReference.get()?.setCouponTermsBtnVisibility(visibility, btnName)
    }

    @JavascriptInterface
    fun finish() {
        // Posted to the main thread. Only a context that is an Activity gets finished.
        ThreadUtils.runOnUiThread { finishActivity() }
    }

    private fun finishActivity() {
        val activity = weakReference.get()?.context
        if (activity is Activity) {
            activity.finish()
        }
    }

    @JavascriptInterface
    fun getPublicParameters(): String {
        // Serializes the default request body from AppServiceHelper so the page can send the same
        // common parameters.
        return Gsons.toJson(AppServiceHelper.getDefaultRequestBody())
    }

    @JavascriptInterface
    fun blobDownLoadFile(blobData: String, fileName: String?) {
        // A null fileName becomes "". Unlike the image savers this is not posted to the UI thread.
        // The result goes out as "rx_event_download_file_result" with "true" or "false".
        DownLoadManager.saveBase64FromBlobData(blobData, fileName
            ?: "", object : DownloadFileListener {
            override fun fail(code: Any, message: String) {
                RxBus.get().sendEvent("rx_event_download_file_result", "false")
                //接口返回值false
            }

            override fun success(path: String) {
                RxBus.get().sendEvent("rx_event_download_file_result", "true")
                //接口返回值true
            }

        })
    }

    @JavascriptInterface
    fun downloadFile(filePath: String, fileName: String?) {
        // Uses the same event key and payloads as blobDownLoadFile, so a listener cannot tell
        // which of the two calls finished.
        DownLoadManager.downLoadFile(filePath, fileName
            ?: "", object : DownloadFileListener {
            override fun fail(code: Any, message: String) {
                RxBus.get().sendEvent("rx_event_download_file_result", "false")
                //接口返回值false
            }

            override fun success(path: String) {
                RxBus.get().sendEvent("rx_event_download_file_result", "true")
                //接口返回值true
            }
        })
    }

    /**
     * @param title 事件标题
     * @param description 事件描述
     * @param reminderTime 事件起始时间
     * @param previousMinute 提醒时间
     */
    @JavascriptInterface
    fun addCalendarEvent(title: String, description: String, reminderTime: Long, previousMinute: Int) {
        // Gives the page no feedback. When the fragment's context is gone, no reminder is added.
        weakReference.get()?.context?.let {
            CalendarReminderHelper.addCalendarReminder(
                it, title, description,
                reminderTime, previousMinute
            )
        }
    }

    @JavascriptInterface
    fun skipToMain(index: Int) {
        // The conversion report is sent before navigation, even when the context is missing and no
        // navigation happens. Both calls use the source tag "H5".
        ReportConversionRateHelper.reportHomePageStart("H5", ObusReportUtil.getPageNameByTab(index))
        weakReference.get()?.context?.let { AppServiceHelper.skipToMain(index, it, "H5") }
    }

    @JavascriptInterface
    fun shareInstagram(shareData: String) {
        try {
            // Same parse-then-share pattern as shareWhatsApp, sent to
            // AppServiceHelper.shareInstagram.
            val shareEntity = Gsons.fromJson(shareData, ShareEntity::class.java)
            weakReference.get()?.context?.let {
                AppServiceHelper.shareInstagram(it, shareEntity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun getImpackClickId(): String {
        return AppServiceHelper.getImpackClickId()
    }

    @JavascriptInterface
    fun jumpToGoogleMarket() {
        weakReference.get()?.context?.let { AppServiceHelper.jumpToGoogleMarket(it) }
    }

    @JavascriptInterface
    fun launchWhatsAppWithOnePlus(uri: String) {
        weakReference.get()?.context?.let { AppServiceHelper.launchWhatsAppWithOnePlus(it, uri) }
    }

    @JavascriptInterface
    fun saveImageToAlbum(image: String?, fileName: String?) {
        if (image.isNullOrEmpty()) return
        val context = weakReference.get()?.context
        if (context !is FragmentActivity) return

        // A value starting with "data:image" is treated as inline Base64 and saved right away on
        // the calling thread with the given fileName. Any other value is treated as a URL, posted
        // to the main thread, and fileName is not used. Both paths publish the same RxBus result
        // key.
        if (image.startsWith("data:image")) {
            // Handle Base64 image
            SavePictureToAlbumManager.saveBase64PictureToAlbum(context,
                image,
                fileName,
                object : SavePictureCallback {
                    override fun fail(code: Any, message: String) {
                        RxBus.get().sendEvent("rx_event_download_image_result", "false")
                    }

                    override fun success(uri: Uri, bitmap: Bitmap) {
                        RxBus.get().sendEvent("rx_event_download_image_result", "true")
                    }
                })
        }else{
            ThreadUtils.runOnUiThread { saveImageToAlbumFromUrl(image) }
        }
    }

    private fun saveImageToAlbumFromUrl(url: String) {
        // Same flow as saveImageFromUrl: reads the reference again after the post and reports only
        // through "rx_event_download_image_result".
        val context = weakReference.get()?.context
        SavePictureToAlbumManager.savePictureToAlbum(
            context as FragmentActivity,
            url,
            object : SavePictureCallback {
                override fun fail(code: Any, message: String) {
                    RxBus.get().sendEvent("rx_event_download_image_result", "false")
                    //接口返回值false
                }

                override fun success(uri: Uri, bitmap: Bitmap) {
                    RxBus.get().sendEvent("rx_event_download_image_result", "true")
                    //接口返回值true
                }
            })
    }

    @JavascriptInterface
    fun popShare(shareData: String) {
        // Logs the raw share payload at debug level before parsing.
        LogUtils.debug("JavascriptInterface", "popShare: $shareData")
        try {
            val shareEntity = Gsons.fromJson(shareData, ShareEntity::class.java)
            dispatchShare(shareEntity)
        } catch (e: JSONException) {
            // 处理JSON解析错误
            e.printStackTrace()
            LogUtils.error("Failed to parse JSON data")
            ToastUtils.show("Failed to parse JSON data")
        }

    }

    /**
     * Parsing happens on the calling thread; only the dialog is posted to the main thread.
     */
    private fun dispatchShare(shareEntity: ShareEntity) {
        ThreadUtils.runOnUiThread { doShare(shareEntity) }
    }

    private fun doShare(shareEntity: ShareEntity) {
        // Uses the fragment's activity rather than its context. The dialog is skipped when the
        // fragment is detached or the activity is finishing.
        weakReference.get()?.activity?.let {
            if (!it.isFinishing) {
                AppServiceHelper.showSystemShareDialog(it, shareEntity)
            }
        }
    }

    @JavascriptInterface
    fun openWebViewActivity(url: String) {
        // Posted to the main thread; nothing opens when the fragment's context is gone.
        ThreadUtils.runOnUiThread { openWebViewPage(url) }
    }

    @JavascriptInterface
    fun skipToNewTopicOrCollect(jsonString: String) {
        // contentPoolCode is the only field that must be present. A null entity or a null code
        // does nothing, and the other fields are passed on unchanged.
        val entity = Gsons.fromJson<SkipToTopicOrCollectEntity>(jsonString, SkipToTopicOrCollectEntity::class.java as Type)
        entity?.let {
            val contentPoolCode = it.contentPoolCode
            if (contentPoolCode != null) {
                weakReference.get()?.context?.let { ctx ->

                    DiscoverServiceHelper.startNewTopic(
                        ctx,
                        it.pageType,
                        it.titleName,
                        contentPoolCode,
                        it.hashtagCode,
                    )
                }
            }
        }
    }

    @JavascriptInterface
    fun openBrowser(url: String) {
        // Posted to the main thread. BrowserUtils is given the fragment's context even when that
        // context is null.
        ThreadUtils.runOnUiThread { openBrowserUrl(url) }
    }


    @JavascriptInterface
    fun getGroupInfo(): String {
        // Returns "" both when no group info is saved and when reading or serializing throws;
        // otherwise it returns the saved info as JSON from GsonUtils.
        try {
            val userGroupInfo = ConfigManager.getUserGroupInfo()
            userGroupInfo?.let {
                return GsonUtils.toJson(userGroupInfo)
            }
        } catch (e: Exception) {
            return ""
        }
        return ""
    }

    @JavascriptInterface
    fun startProduct(jsonString :String) :Boolean {
        try {
            val taskEntity = Gsons.fromJson(jsonString, TaskEntity::class.java)
            if (taskEntity.spu.isNullOrEmpty()) {
                return false
            }

            if (ConfigManager.isNotEmpty(taskEntity.spu.orEmpty())) {
                val productDetailService = HTAliasRouter.getInstance()
                    .getService(IProductDetailService::class.java) ?: return false
                // Built on the calling thread before the post: the fragment context's page name
                // followed by " H5". For example, a page name "Home" gives "Home H5".
                val reportBundle =
                    "${ObusReportUtil.getContextPageName(weakReference.get()?.context, "")} H5"
                ThreadUtils.runOnUiThread {
                    launchProductDetail(productDetailService, taskEntity, reportBundle)
                }
                return true
            }
            return false
        } catch (e :Exception) {
            e.printStackTrace()
            return false
        }
    }

    private fun launchProductDetail(
        productDetailService: IProductDetailService,
        taskEntity: TaskEntity,
        reportBundle: String
    ) {
        // Prefers the current foreground activity and falls back to the application context when
        // there is none. Null task fields are passed as "".
        val context = ActivityHelper.currentActivity() ?: ContextGetterUtils.getApplication()
        productDetailService.startProductDetailActivity(
            context, taskEntity.spu.orEmpty(), reportBundle,
            taskEntity.taskId.orEmpty(), taskEntity.appId.orEmpty(),
            taskEntity.activityType.orEmpty()
        )
        // Reported after the start call with the same reportBundle; spu is known to be non-empty
        // at this point.
        ReportConversionRateHelper.reportProductDetailPageStart(
            reportBundle, taskEntity.spu
        )
    }

    @JavascriptInterface
    fun showAddressDialog() {
        ThreadUtils.runOnUiThread { showAddressDialogIfActive() }
    }

    private fun showAddressDialogIfActive() {
        val context = weakReference.get()?.context
        // The dialog is shown only from a live Activity; otherwise the posted call does nothing.
        if (context is Activity && !context.isFinishing) {
            AppServiceHelper.showAddressDialog(context) { sendAddressInfo(it) }
        }
    }

    @JavascriptInterface
    fun getAddressInfo(): String? {
        return AppServiceHelper.getAddressInfo()
    }

    private fun sendAddressInfo(any: Any?) {
    }

    @JavascriptInterface
    fun showShareDialog(shareData: String) {
        // Parsing happens on the calling thread; the menu is shown on the main thread.
        val shareEntity = Gsons.fromJson(shareData, ShareEntity::class.java)
        ThreadUtils.runOnUiThread { showShareMenu(shareEntity) }
    }

    private fun showShareMenu(shareEntity: ShareEntity) {
        val context = weakReference.get()?.context ?: return

        // shareType 2 selects "image"; any other value selects "text". Both img and text are
        // passed either way, each replaced by "" when null.
        val type = if (shareEntity.shareType == 2) "image" else "text"
        // A context that is not a FragmentActivity shows no menu.
        if (context is FragmentActivity) {

            ShowShareMenuManager.shareMenu(
                context,
                type,
                shareEntity.img.orEmpty(),
                shareEntity.text.orEmpty(),
                null
            )
        }
    }

    private fun openBrowserUrl(url: String) {
        BrowserUtils().openUrl(weakReference.get()?.context, url)
    }

    private fun openWebViewPage(url: String) {
        weakReference.get()?.context?.let {
            CommonWebActivity.openUrl(it, url)
        }
    }

    @JavascriptInterface
    fun startProductDetailByNative(productCode: String?): Boolean {
        // Returns true only when productCode is non-empty, passes ConfigManager.isNotEmpty and the
        // product detail service is found; the launch itself is posted.
        if (productCode.isNullOrEmpty()) return false

        if (ConfigManager.isNotEmpty(productCode)) {
            val productDetailService = HTAliasRouter.getInstance()
                .getService(IProductDetailService::class.java) ?: return false

            // 判断 url 是否包含参数 disproFr
            val hasDisproFrParam = Uri.parse(this.url.orEmpty()).let { uri ->
                val disproFrValue = uri.getQueryParameter("disproFr")
                // True only when disproFr is present and not blank. For example, a query of
                // disproFr=a&position=3 gives true and position "3", while disproFr=%20 decodes to
                // a blank value and gives false. When setUrl was never called, the empty string
                // has no query, so the result is false and position is null.
                disproFrValue != null && !disproFrValue.isBlank()
            }

            val positionValue = Uri.parse(this.url.orEmpty()).let { uri ->
                uri.getQueryParameter("position")
            }
            ThreadUtils.runOnUiThread { launchProductDetailFromNative(productDetailService, productCode, hasDisproFrParam,positionValue) }
            return true
        }
        return false
    }

    private fun launchProductDetailFromNative(
        productDetailService: IProductDetailService,
        productCode: String,
        isDisproFr: Boolean,
        position :String?
    ) {
        // Unlike startProduct, the report name is built on the main thread after the post.
        val reportBundle =
            "${ObusReportUtil.getContextPageName(weakReference.get()?.context, "")} H5"
        val currentActivity = ActivityHelper.currentActivity()
        // When a foreground activity exists, the detail page starts from it. If that activity is a
        // CommonWebActivity, a back press is then sent to it, so the web screen is left behind.
        // With no current activity the application context is used and nothing is popped.
        currentActivity?.let {
            productDetailService.startProductDetailActivity(
                it,
                productCode, reportBundle, isDisproFr, url.orEmpty(),position
            )
            if (it is CommonWebActivity) {
                it.onBackPressedDispatcher.onBackPressed()
            }
        } ?: run {
            productDetailService.startProductDetailActivity(
                ContextGetterUtils.getApplication(),
                productCode,
                reportBundle, isDisproFr, url.orEmpty(),position
            )
        }
        // Reported in both branches with the product code as given.
        ReportConversionRateHelper.reportProductDetailPageStart(
            reportBundle, productCode
        )
    }

    @JavascriptInterface
    fun userGroupOfferInfoChanged(jsonString: String) {
        // A blank payload clears the saved group info and sends no RxBus event.
        if (jsonString.isBlank()) {
            ConfigManager.saveUserGroupInfo(null)
            return
        }
        try {
            val userGroupOfferInfo = Gsons.fromJson<GroupInfoEntity>(jsonString, GroupInfoEntity::class.java as Type)
            // Stamps the saved entity with the current user id ("" when there is none). A parse
            // result of null saves null and sends no event.
            userGroupOfferInfo?.userId = UserServiceHelper.getUserId() ?: ""
            ConfigManager.saveUserGroupInfo(userGroupOfferInfo)

            userGroupOfferInfo?.let {
                RxBus.get().sendEvent("rx_event_update_group_offer_info_changed", it)
            }
        } catch (e: Exception) {
            // A parse or save failure is only logged; the earlier saved info stays and no event is
            // sent.
            Log.e("userGroupOfferInfoChanged", e.message.toString())
        }
    }

    @JavascriptInterface
    fun userActionChanged(jsonString: String) {
        // The parsed entity is only broadcast on RxBus, never stored. A null result sends nothing.
        val bottomEntity = Gsons.fromJson<BottomEntity>(jsonString, BottomEntity::class.java as Type)
        bottomEntity?.let {
            RxBus.get().sendEvent("rx_event_update_user_action_status_changed", it)
        }
    }

    @JavascriptInterface
    fun appLog(log: String) {
        try {
            // The web message goes through GsonUtils.toJson before logging. Any exception from
            // that is logged rather than returned to the page.
            LogUtils.info("log from web ${GsonUtils.toJson(log)}")
        }catch (e :Exception){
            LogUtils.error("appLog ${e.message}")
        }

    }


    fun setUrl(url: String) {
        this.url = url
    }

}

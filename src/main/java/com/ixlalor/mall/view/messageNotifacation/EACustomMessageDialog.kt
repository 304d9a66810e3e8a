/*
 * Shows a full-screen dialog that asks the user to turn on notifications, with a checkbox for
 * marketing messages. A caller passes a JSON payload and a mode to showWithData. It fills a
 * MessageDialogEntity, or a default built from localized strings, binds it, shows the dialog and,
 * in push mode, records an exposure event and a guide action. The confirm handler starts the
 * notification permission activity and may turn on the marketing switch. The dialog closes itself
 * when an RxBus success event arrives and notifications are enabled. A shared CompositeDisposable
 * holds the subscriptions that dismiss cancels, and NotificationPermissionUtils' checkPending flag
 * stays true from showWithData until dismiss.
 */
package com.ixlalor.mall.view.messageNotifacation

import com.ixlalor.mall.network.helper.HttpParameterHelper
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.util.json.Gsons
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.LogUtils
import com.heytap.user.UserServiceHelper
import com.ixlalor.mall.network.service.MainService
import com.ixlalor.mall.sdk.databinding.DialogEaMessageNotifationBinding
import com.ixlalor.mall.util.LocalStringUtil
import com.ixlalor.message.MessageServiceHelper
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.R
import com.ixlalor.store.datastore.EasyDataStore
import com.ixlalor.store.global.ConfigManager
import com.ixlalor.store.message.util.NotificationPermissionUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class EACustomMessageDialog(ctx: Context) : Dialog(ctx, R.style.fadeDialogTheme) {
    private val binding: DialogEaMessageNotifationBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            com.ixlalor.mall.sdk.R.layout.dialog_ea_message_notifation,
            null,
            false
        )
    /**
     * Holds the marketing-switch requests and the RxBus subscription. Dismiss disposes it, and
     * RxJava disposes anything added to a CompositeDisposable after that at once.
     */
    private var disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Must stay declared above entity. Property initializers run in order, so buildDefaultEntity
     * reads true here; declared below, it would read the JVM default false.
     */
    private var isPushMode: Boolean = true
    private var entity: MessageDialogEntity? = buildDefaultEntity()

    /**
     * Picks strings by mode: push mode uses eaDialogContent, with eaDialogTerms as the subtitle;
     * otherwise it uses dialogMessage with an empty subtitle. Missing local strings become empty
     * text. url is always empty, so showWithData loads the bundled banner in push mode.
     */
    private fun buildDefaultEntity(): MessageDialogEntity {
        val url = ""
        val title: String = if (isPushMode) {
            AppServiceHelper.getLocalString()?.eaDialogContent ?: ""
        } else {
            AppServiceHelper.getLocalString()?.dialogMessage ?: ""
        }
        val subTitle: String = if (isPushMode) {
            AppServiceHelper.getLocalString()?.eaDialogTerms ?: ""
        } else {
            ""
        }
        val btnText = AppServiceHelper.getLocalString()?.dialogBtnText ?: ""
        return MessageDialogEntity(
            url = url,
            title = title,
            subTitle = subTitle,
            btnText = btnText,
            contentDescription = AppServiceHelper.getLocalString()?.closeStr,
        )
    }

    private fun trackPopupClick(content: String?, buttonName: String?) {
        AnalyticsHelper.onEvent(
            "pushif_popup_click", mapOf(
                "current_screen" to "homepage",
                "module" to "pushif_popup",
                "content" to (content ?: ""),
                "button_name" to (buttonName ?: "")
            )
        )
    }

    /**
     * Fire-and-forget report of a guide action, keyed by the current entity's guideId (empty when
     * absent). Its subscription is not added to disposables, so dismiss does not cancel it, and
     * errors are only printed.
     */
    private fun reportGuideAction(action: String) {
        if (AppServiceHelper.isNa()) {
            // NA不上報
            return
        }
        val guideId = entity?.guideId ?: ""
        RetrofitManager.from(MainService::class.java)
            .recordNoticeDialogAction(
                bizContent = HttpParameterHelper.buildBusinessRequestBody(
                    "guideId" to guideId,
                    "guideScene" to "HOME",
                    "guideType" to "ALERT",
                    "guideChannel" to "APP",
                    "businessLine" to "MALL",
                    "userAction" to action,
                )
            )
            .subscribeOn(Schedulers.io())
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("reacordDialogAction"))
    }

    /**
     * Clears the checkPending flag set by showWithData and cancels held subscriptions before the
     * window closes.
     */
    override fun dismiss() {
        // 關閉通知權限請求
        NotificationPermissionUtils.getInstance().checkPending = false
        disposables.dispose()
        super.dismiss()
    }

    fun closeDialog() {
        if (isPushMode) {
            reportGuideAction("CLOSE_ALERT")
        }
        this.dismiss()
    }

    fun subscribeNotificationSuccess() {
        RxBus.get().receiveEvent("rx_event_notification_success", Any::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // The event alone is not enough: the dialog closes only if notifications are
                // enabled when it arrives, so it stays open if the user came back without granting
                // them.
                if (MessageServiceHelper.getNotificationsEnabled(context)) {
                    dismiss()
                }
            }
            .subscribe({}, { e -> e.printStackTrace() }).let {
                disposables.add(it)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, since Android rejects window feature requests once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        subscribeNotificationSuccess()
        this.setCanceledOnTouchOutside(false)
        val decorView = window?.decorView
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        decorView?.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        binding.setDialog(this)
        bindContent()

    }

    private fun bindContent() {
        // Title and subtitle are set directly from LocalStringUtil here, before showWithData binds
        // an entity.
        binding.titleView.text = LocalStringUtil.getInstance().localString.eaDialogContent
        binding.subtitleView.text = LocalStringUtil.getInstance().localString.eaDialogTerms
        // Tapping the terms text toggles the marketing checkbox, so the text works as the
        // checkbox's label.
        binding.subtitleView.setOnClickListener {
            binding.cbBtn.isChecked = !binding.cbBtn.isChecked
        }
    }

    fun showWithData(jsonString: String, isPushMode: Boolean) {
        NotificationPermissionUtils.getInstance().checkPending = true
        try {
            // Set first so that a fallback to buildDefaultEntity picks the strings for the right
            // mode.
            this.isPushMode = isPushMode
            entity = when {
                jsonString.isNotBlank() -> Gsons.fromJson(jsonString, MessageDialogEntity::class.java)

                else -> buildDefaultEntity()
            }.also {
                // Terms are always replaced with the local eaDialogTerms, whatever the JSON held.
                it.terms = AppServiceHelper.getLocalString()?.eaDialogTerms ?: ""
                if (it.url.isNullOrEmpty() && isPushMode) {
                    // PushMode且url为空时从本地加载banner
                    binding.imageView.setImageResource(com.ixlalor.mall.sdk.R.drawable.home_push_dialog_top)
                }
            }
            binding.entity = entity
            entity?.contentDescription = AppServiceHelper.getLocalString()?.closeStr
        } catch (e: Exception) {
            e.printStackTrace()
            binding.entity = buildDefaultEntity()
        }
        this.show()
        // Every show first sends marketing switch 0; only onGuideConfirm with the box checked
        // sends 1.
        updateMarketingSwitch(false)
        if (isPushMode) {
            AnalyticsHelper.onEvent(
                "pushif_popup_exp", mapOf(
                    "current_screen" to "homepage",
                    "module" to "pushif_popup",
                )
            )
            reportGuideAction("SHOW_ALERT")
        }
        // clear data
        EasyDataStore.putString("home_notice_dialog_info", "")
    }

    /**
     * Does not dismiss; the dialog closes later through subscribeNotificationSuccess once
     * notifications are enabled.
     */
    fun onGuideConfirm() {
        if (binding.cbBtn.isChecked) {
            updateMarketingSwitch(true)
        }
        AppServiceHelper.getCurrentActivity()?.run {
            MessageServiceHelper.startNotificationPermissionActivity(this)
        }
        trackPopupClick(binding.entity?.title ?: "", binding.entity?.btnText ?: "")
        if (isPushMode) {
            reportGuideAction("APP_PUSH_NOTICE_GUIDE")
        }
    }

    /**
     * Sends the marketing switch state. The response is only logged, and the request joins
     * disposables, so dismiss cancels one still in flight.
     */
    fun updateMarketingSwitch(enabled: Boolean) {
        RetrofitManager.from(MainService::class.java)
            .turnOnOperationNotice(bizContent = HttpParameterHelper.buildBusinessRequestBody(
                *arrayListOf<Pair<String, Any?>>().apply {
                    UserServiceHelper.run {
                        val userId = getUserId()
                        if (isLogin() && !userId.isNullOrEmpty() && userId != "0") {
                            add("userId" to userId)
                        }
                    }
                    add("visitorId" to ConfigManager.getFrontendId())
                    add(
                        "fcmToken" to AppServiceHelper.getFcmToken()
                    )
                    add("marketingTypes[0].marketingName" to "marketing")
                    add(
                        "marketingTypes[0].marketingSwitch" to if (enabled) 1 else 0
                    )
                }.toTypedArray()
            ))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { response ->
                LogUtils.d("toggleSwitchOperationNotice", "${response.data}")
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("turnOnOperationNotice"))
            .addTo(disposables)
    }
}

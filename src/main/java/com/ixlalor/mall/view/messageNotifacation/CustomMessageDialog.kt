/*
 * Shows a full-screen dialog that asks the user to turn on push notifications. The content comes
 * from a JSON entity or from localized defaults. showDialog fills the binding, picks the top
 * image, shows the dialog and logs an exposure event. onCreate attaches the layout and subscribes
 * to a bus event that closes the dialog once notifications are on. The isHomepage and entity
 * fields are set by showDialog and later read by close, reportClick and reportAction, and
 * disposables is disposed on dismiss.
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
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.mall.network.service.MainService
import com.ixlalor.mall.sdk.databinding.DialogMessageNotifationBinding
import com.ixlalor.message.MessageServiceHelper
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter
import com.ixlalor.store.datastore.EasyDataStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class CustomMessageDialog(ctx: Context) : Dialog(ctx, R.style.fadeDialogTheme) {

    private val binding : DialogMessageNotifationBinding = DataBindingUtil.inflate<DialogMessageNotifationBinding>(
            LayoutInflater.from(context),
            com.ixlalor.mall.sdk.R.layout.dialog_message_notifation, null, false
        )

    private val disposables = CompositeDisposable()

    private var isHomepage : Boolean = true

    private var entity : MessageDialogEntity? = null

    init {
        // isHomepage is still true at this point, so the first default uses the homepage strings
        // until showDialog changes the flag.
        entity = createDefaultEntity()
    }


    /**
     * title gets the body text and subTitle gets the button text, except on the India store off
     * the homepage, where subTitle gets the pay-success title resource. Missing local strings fall
     * back to empty text.
     */
    private fun createDefaultEntity() : MessageDialogEntity{

        val defaultContent = if (isHomepage) {
            AppServiceHelper.getLocalString()?.stayConnectedContent ?: ""
        } else {
            if (AppServiceHelper.isIndiaStoreApp()){
                ResourcesUtils.getString(com.ixlalor.store.R.string.srt_india_pay_success_content)
            }else {
                AppServiceHelper.getLocalString()?.dialogMessage ?: ""
            }
        }

        val defaultSub = if (isHomepage) {
            AppServiceHelper.getLocalString()?.dialogBtnText ?: ""
        } else {
            if(AppServiceHelper.isIndiaStoreApp()) {
                ResourcesUtils.getString(com.ixlalor.store.R.string.srt_india_pay_success_title)
            }else    {
                AppServiceHelper.getLocalString()?.dialogBtnText ?: ""
            }
        }

        return MessageDialogEntity(
            title = defaultContent, subTitle = defaultSub,
            contentDescription = AppServiceHelper.getLocalString()?.closeStr)
    }

    override fun dismiss() {
        // Disposing before super.dismiss stops the bus subscription, so no later event calls
        // dismiss again on a closed dialog.
        disposables.dispose()
        super.dismiss()
    }

    fun close() {
        if (isHomepage) {
            // Only homepage dialogs send CLOSE_ALERT to the backend, while the dialog is dismissed
            // in every case.
            reportAction("CLOSE_ALERT")
        }
        dismiss()
    }

    fun subscribeToNotificationSuccess() {
        disposables.add(
            RxBus.get().receiveEvent("rx_event_notification_success", Any::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // The event alone is not enough: the dialog closes only if the system reports
                    // notifications enabled, so an event while they are still off leaves it open.
                    val isEnabled = MessageServiceHelper.getNotificationsEnabled(context)
                    if (isEnabled) {
                        dismiss()
                    }

                }.subscribe({ }) {
                    it.printStackTrace()
                }
        )

    }

    /**
     * If the JSON is blank, the defaults are used. If parsing throws or yields null, the NPE from
     * entity!! lands in the catch and only the binding gets a fresh default. The entity field then
     * keeps its earlier value, and reportAction reads guideId from that field.
     */
    fun showDialog(jsonString: String, isHome: Boolean, ) {
        isHomepage = isHome
        try {
            if (jsonString.isNotBlank()) {
                entity = Gsons.fromJson(jsonString, MessageDialogEntity::class.java)
            } else {
                entity = createDefaultEntity()

            }
            // Any contentDescription from the JSON is replaced by the localized close string.
            entity!!.contentDescription = AppServiceHelper.getLocalString()?.closeStr
            binding.entity = entity

        } catch (e: Exception) {
            e.printStackTrace()
            binding.entity = createDefaultEntity()

        }

        val contentUrl = binding.entity?.imageUrl
        // With no image URL, the homepage gets its own top drawable and other screens get the
        // delivery drawable. A non-empty URL is loaded instead of either.
        if (contentUrl.isNullOrEmpty() && isHome){
            binding.ivMessage.setBackgroundResource(com.ixlalor.mall.sdk.R.drawable.home_push_dialog_top)
        }else if (contentUrl.isNullOrEmpty()){
            binding.ivMessage.setBackgroundResource(com.ixlalor.store.base.component.R.drawable.delivery_message_notification)
        }else{
            with(ImageBindingAdapter) { binding.ivMessage.loadImageWithSize(binding.entity?.imageUrl, null, null, null) }
        }

        // The first show() runs onCreate, which attaches the already-filled binding to the window.
        show()

        val currentScreenName = if (isHomepage) "homepage" else "Web"
        AnalyticsHelper.onEvent("pushif_popup_exp", mapOf(
            "current_screen" to currentScreenName,
            "module" to "pushif_popup",
            "content" to  (binding.entity?.title ?: ""),
            "button_name" to (binding.entity?.btnText ?: "")
        ))
        if (isHomepage) {
                reportAction("SHOW_ALERT")
        }
        EasyDataStore.putString("home_notice_dialog_info","");
    }

    /**
     * The dialog is not dismissed here, because the notification-success subscription closes it
     * once permission is granted. The settings screen opens only if a current activity exists.
     */
    fun reportClick() {
        val activity = AppServiceHelper.getCurrentActivity()
        if (activity != null) {
            MessageServiceHelper.startNotificationPermissionActivity(activity)
        }

        val currentScreenName = if (isHomepage) "homepage" else "Web"
        AnalyticsHelper.onEvent("pushif_popup_click", mapOf(
            "current_screen" to currentScreenName,
            "module" to "pushif_popup",
            "content" to  (binding.entity?.title ?: ""),
            "button_name" to (binding.entity?.btnText ?: "")
        ))
        if (isHomepage) {
                // Only homepage dialogs send APP_PUSH_NOTICE_GUIDE, but both screens log the click
                // analytics above.
                reportAction("APP_PUSH_NOTICE_GUIDE")
        }
    }

    // Sends the user's action on the guide dialog to the backend
    private fun reportAction(type: String) {
        // When isNa() is true, nothing is sent at all. Otherwise the request runs on the io
        // scheduler and is not added to disposables, so it finishes even after dismiss, and errors
        // are only printed.
        if (AppServiceHelper.isNa()) return
        RetrofitManager.create(MainService::class.java)
            .recordNoticeDialogAction(
                bizContent = HttpParameterHelper.buildBusinessRequestBody(
                    Pair("guideId", entity?.guideId ?: ""),
                    Pair("guideScene", "HOME"),
                    Pair("guideType", "ALERT"),
                    Pair("guideChannel", "APP"),
                    Pair("businessLine", "MALL"),
                    Pair("userAction", type))
            )
            .subscribeOn(Schedulers.io())
            .subscribe({ }, RxAction.errorPrint("reacordDialogAction"))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title feature is requested before setContentView, as Dialog requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        // Touching outside does not close the dialog, so it ends only through dismiss, close or
        // the bus event.
        setCanceledOnTouchOutside(false)
        val window = window
        window?.decorView?.run {
            // With a transparent window background only the layout's own background is visible.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN
        }
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // Giving the binding this dialog lets the layout reach its public methods.
        binding.dialog = this
        subscribeToNotificationSuccess()
    }
}

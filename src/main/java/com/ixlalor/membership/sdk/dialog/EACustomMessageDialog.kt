/*
 * Full-screen dialog asking the user to turn on notifications, with its texts and image taken from
 * the message's guideConfig. onCreate sets up the window and then calls initView. initView binds
 * the views, wires the call-to-action and close buttons, and logs an exposure to Firebase and to
 * the presenter. Each button reports a Firebase click plus a presenter guide event.
 */
package com.ixlalor.membership.sdk.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.google.android.material.button.MaterialButton
import com.ixlalor.membership.sdk.R
import com.ixlalor.membership.sdk.config.OPMemberConfigProxy
import com.ixlalor.membership.sdk.data.bean.EaCustomMessageBean
import com.ixlalor.membership.sdk.glide.GlideManager
import com.ixlalor.membership.sdk.ui.member.MemberContract
import com.ixlalor.membership.sdk.utils.FirebaseAnalyticsHelper
import com.ixlalor.membership.sdk.utils.LogUtils
import com.ixlalor.membership.sdk.utils.OtherUtils

class EACustomMessageDialog(
    ctx: Context,
    var message: EaCustomMessageBean?,
    private val presenter: MemberContract.Presenter
) :
    Dialog(ctx, R.style.Member_Ship_FadeDialog_Theme) {
    /**
     * These views stay null until initView runs from onCreate, so calling setData before then
     * changes nothing.
     */
    private var button: MaterialButton? = null
    private var picture: ImageView? = null

    private var tvTitle: TextView? = null
    private var tvDesc: TextView? = null
    private fun initView() {
        LogUtils.d(
            "MemberActivity",
            "initView == "
        )

        button = findViewById(R.id.btn_stay_connected)
        picture = findViewById(R.id.iv_message)
        // The close id comes from the com.ixlalor.mall R class rather than this SDK's, and the !!
        // throws if the layout lacks that view.
        val closeIcon: AppCompatImageView = findViewById(com.ixlalor.mall.R.id.iv_dialog_close)!!
        tvTitle = findViewById(R.id.tv_title)
        tvDesc = findViewById(R.id.tv_desc)

        // Opens notification settings with 1009, then reports the button label and description as
        // shown, which may be setData's default texts.
        button?.setOnClickListener {
            OtherUtils.goToNotificationSetting(context, 1009)
            reportClick(
                button?.text?.toString() ?: "",
                tvDesc?.text?.toString() ?: "",
                message?.guideId ?: ""
            )
            presenter.reportNotificationGuide(message?.guideId, "HOME", "APP_PUSH_NOTICE_GUIDE")
        }
        // Close reports the fixed name "close" instead of a label and sends CLOSE_ALERT, where the
        // call-to-action sends APP_PUSH_NOTICE_GUIDE.
        closeIcon.setOnClickListener {
            dismiss()
            reportClick("close", tvDesc?.text?.toString() ?: "", message?.guideId ?: "")
            presenter.reportNotificationGuide(message?.guideId, "HOME", "CLOSE_ALERT")
        }
        // setData only works here because the views were looked up just above; the SHOW_ALERT
        // report follows on every onCreate.
        setData(message)
        reportExp(message?.guideId ?: "")
        presenter.reportNotificationGuide(message?.guideId, "HOME", "SHOW_ALERT")
    }

    /**
     * Logs rcc_popup_clk with the button name, item text and guide id (empty string when absent)
     * after passing the bundle through setPublicBundleParam.
     */
    private fun reportClick(buttonName: String, itemName: String, guideId: String) {
        val params = Bundle()
        params.putString("current_screen", "rcc_homepage")
        params.putString("module", "notification")
        params.putString("button_name", buttonName)
        params.putString("item_name", itemName)
        params.putString("info", guideId)

        FirebaseAnalyticsHelper.onEvent(
            OPMemberConfigProxy.context(),
            "rcc_popup_clk",
            FirebaseAnalyticsHelper.setPublicBundleParam(params)
        )
    }

    /**
     * Same bundle as reportClick minus button_name and item_name, logged as rcc_popup_exp.
     */
    private fun reportExp(guideId: String) {
        val params = Bundle()
        params.putString("current_screen", "rcc_homepage")
        params.putString("module", "notification")
        params.putString("info", guideId)

        FirebaseAnalyticsHelper.onEvent(
            OPMemberConfigProxy.context(),
            "rcc_popup_exp",
            FirebaseAnalyticsHelper.setPublicBundleParam(params)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_ea_message_notifation)
        setCanceledOnTouchOutside(false)
        val decorView: View? = window?.decorView
        // The transparent background lets only the layout's own content show around the dialog.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        decorView?.setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_FULLSCREEN
        )
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        initView()
    }


    fun setData(message: EaCustomMessageBean?) {
        val guideConfig = message?.guideConfig
        // A blank or missing title hides the view; description and button instead fall back to
        // fixed English texts.
        if (guideConfig?.title.isNullOrBlank()){
            tvTitle?.visibility = View.GONE
        }else{
            tvTitle?.visibility = View.VISIBLE
            tvTitle?.text = guideConfig?.title
        }

        tvDesc?.text =
            guideConfig?.text ?: "Turn on notifications to never miss out on great offers."
        button?.text = guideConfig?.ctaText ?: "Stay connected"
        // imageUrl is passed to GlideManager as is, even when null.
        picture?.let { GlideManager.loadImage(context, guideConfig?.imageUrl, it) }
    }
}

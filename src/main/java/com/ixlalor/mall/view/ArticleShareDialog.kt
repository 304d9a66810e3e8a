/*
 * Shows a share panel for one ShareEntity and sends each button to a share channel. initView fills
 * or hides the coin tip, wires the buttons, and reports that the panel was shown and that sharing
 * started. Every button runs its helper and then dismisses the dialog. The WhatsApp, Facebook and
 * Twitter helpers post the channel value on the RxBus "rx_event_share" event before calling the
 * matching ShareUtils sharer. The copy-link helper only calls ShareUtils.copyLink.
 */
package com.ixlalor.mall.view

import android.content.Context
import android.view.View
import android.view.WindowManager
import com.heytap.store.base.core.bean.ShareEntity
import com.heytap.store.base.core.datareport.helper.ReportShareHelper
import com.heytap.store.base.core.rxbus.RxBus
import com.ixlalor.mall.sdk.databinding.DialogArticleShareBinding
import com.ixlalor.mall.util.ObusReportUtil
import com.ixlalor.mall.util.ShareUtils
import com.ixlalor.store.R
import io.core.ui.dialog.StoreBaseDialog

/**
 * Share panel for [shareEntity], shown as a full-window dialog with the panel at the bottom.
 */
class ArticleShareDialog(private val context: Context, private val shareEntity: ShareEntity, themeStyle: Int) : StoreBaseDialog<DialogArticleShareBinding>(context, themeStyle) {
    private var dialogStyle = com.ixlalor.mall.sdk.R.layout.dialog_article_share
    /**
     * Both sizes resolve to MATCH_PARENT and are read through getHeight and getWidth, so the
     * dialog window fills the screen and the layout positions the panel inside it.
     */
    private val dialogHeight = lazy { WindowManager.LayoutParams.MATCH_PARENT }
    private val dialogWidth = lazy { WindowManager.LayoutParams.MATCH_PARENT }
    private fun shareToWhatsapp() {
        // The event is posted before the share call, so subscribers receive the chosen channel
        // value first.
        RxBus.get().sendEvent(
            "rx_event_share",
            ShareUtils.ShareChannel.WHATSAPP.value
        )
        ShareUtils.shareViaWhatsApp(shareEntity)
    }

    private fun shareToFacebook() {
        RxBus.get().sendEvent(
            "rx_event_share",
            ShareUtils.ShareChannel.FACEBOOK.value
        )
        ShareUtils.shareToFacebook(shareEntity)
    }

    private fun shareToTwitter() {
        RxBus.get().sendEvent(
            "rx_event_share",
            ShareUtils.ShareChannel.TWITTER.value
        )
        ShareUtils.shareViaTwitter(shareEntity)
    }

    private fun shareBySystem() {
        // Copying the link posts no RxBus event, unlike the three social channels.
        ShareUtils.copyLink(shareEntity)
    }

    override fun getLayoutId(): Int {
        // dialogStyle is used directly as the layout resource id.
        return dialogStyle
    }

    override fun getHeight(): Int {
        return dialogHeight.value
    }

    override fun getWidth(): Int {
        return dialogWidth.value
    }

    override fun initView() {
        // The tip is hidden when coinValue is null or empty. Otherwise coinValue is formatted into
        // str_share_to_get_conins and the tip is made visible.
        if (shareEntity?.coinValue.isNullOrEmpty()) binding.shareContent.tvCoinTips.visibility = View.GONE else {
            binding.shareContent.tvCoinTips.text =
                context.getString(R.string.str_share_to_get_conins, shareEntity.coinValue)
            binding.shareContent.tvCoinTips.visibility = View.VISIBLE
        }
        // A click that reaches the root view dismisses the dialog without sharing.
        binding.shareRoot.setOnClickListener { dismiss() }

        binding.shareContent.btnShareToTwitter.setOnClickListener {
            shareToTwitter()
            dismiss()
        }
        binding.shareContent.btnShareToFacebook.setOnClickListener {
            shareToFacebook()
            dismiss()
        }
        binding.shareContent.btnShareToWhatsapp.setOnClickListener {
            shareToWhatsapp()
            dismiss()
        }
        binding.shareContent.btnCopyLink.setOnClickListener {
            shareBySystem()
            dismiss()
        }

        // Both reports run each time initView runs. They use the "custom" type and a page name
        // resolved from the context, with "ArticleShareDialog" passed as the second argument.
        ReportShareHelper.reportSharePanelShow(
            "custom",
            ObusReportUtil.getContextPageName(context, "ArticleShareDialog"),
            true
        )
        ReportShareHelper.reportShareStart(
            "custom",
            ObusReportUtil.getContextPageName(context, "ArticleShareDialog")
        )
    }
}

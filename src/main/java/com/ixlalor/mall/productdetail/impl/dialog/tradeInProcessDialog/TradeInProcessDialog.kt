/*
 * Fills the base trade-in process dialog from locally configured data and adds title and terms
 * behaviour. buildEntity copies the trade-in process config for the current store view code and
 * region into a new TradeInProcessEntity. The base initView binds that entity; then this initView
 * sets the title, makes it reopen the trade-in dialog, and builds the terms line. The terms line
 * is the plain terms text followed by an underlined, clickable link that opens a page on the
 * current store domain.
 */
package com.ixlalor.mall.productdetail.impl.dialog.tradeInProcessDialog

import android.content.Context
import android.net.Uri
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import com.binaryfork.spanny.Spanny
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.ixlalor.mall.productdetail.helper.ConfigDataHelper
import com.ixlalor.mall.productdetail.helper.TradeInDialogHelper
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog.TradeInDialogEntity
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.servicehelper.WebServiceHelper
import com.ixlalor.store.global.ConfigManagerDataHelper

open class TradeInProcessDialog(context: Context, private val tradeInDialogEntity: TradeInDialogEntity) :
    BaseTradeInDescDialog(context) {
    /**
     * These have the same layout id and MATCH_PARENT sizes as BaseTradeInDescDialog. Editing them
     * here changes only this dialog.
     */
    private val layoutId: Int = R.layout.trade_in_process_layout
    private val dialogWidth: Int by lazy { ViewGroup.LayoutParams.MATCH_PARENT }
    private val dialogHeight: Int by lazy { ViewGroup.LayoutParams.MATCH_PARENT }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun getHeight(): Int {
        return dialogHeight
    }

    override fun getWidth(): Int {
        return dialogWidth
    }

    override fun initView() {
        // Must come first: super.initView() runs buildEntity and sets entity, which the terms span
        // below reads.
        super.initView()
        // A title tap replaces this dialog with the trade-in dialog, built from the entity given
        // to the constructor.
        binding.titleTextView.setOnClickListener {
            this.dismiss()
            TradeInDialogHelper.showDialog(context, tradeInDialogEntity)
        }
        `binding`.titleTextView.text =AppServiceHelper.getLocalString()?.tradeInNowNa
        // Without LinkMovementMethod, the ClickableSpan would be drawn but would not receive taps.
        binding.actionTextView.movementMethod = LinkMovementMethod.getInstance()
        entity?.let {
            val descriptionText = buildDescriptionSpan(it)
            binding.actionTextView.text = descriptionText
        }
    }

    /**
     * Builds an https address with the current store domain as host, then the store view code and
     * the link as path segments. appendPath encodes each segment, so a "/" inside link is escaped
     * rather than splitting the path.
     */
    private fun buildTermsUrl(link: String): String {
        return Uri.parse("https://${AppServiceHelper.getCurrentStoreDomain()}")
            .buildUpon()
            .appendPath(AppServiceHelper.getStoreViewCode())
            .appendPath(link)
            .build()
            .toString()
    }

    /**
     * The span captures context and url when it is created; each tap opens that url through
     * WebServiceHelper. updateDrawState colours and underlines only the link's range.
     */
    private fun createTermsSpan(context: Context, url: String): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebServiceHelper.startWeb(context, url)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ResourcesHelper.getAppColor(com.heytap.store.base.widget.R.color.color_general_setting_terms)
                ds.isUnderlineText = true
            }
        }
    }

    /**
     * The link text is appended directly after the terms text with no separator, so any space
     * between them must come from the configured strings. Missing fields become empty strings.
     */
    private fun buildDescriptionSpan(entity: TradeInProcessEntity): Spanny {
        val spanny = Spanny(entity.termsText ?: "")
            .append(
                entity.termsLinkText ?: "",
                createTermsSpan(context, buildTermsUrl(entity.termsLinkUrl ?: ""))
            )
        return spanny
    }

    /**
     * A null store view code is passed as an empty string. If no config is found, every field
     * stays null and stepList is an empty list rather than null. Configured steps are copied into
     * new StepEntity objects in their original order.
     */
    override fun buildEntity(): TradeInProcessEntity {
        val checkoutDetailsLocalEntity = ConfigManagerDataHelper.getTradeInProcess(
            AppServiceHelper.getStoreViewCode() ?: "",
            ConfigDataHelper.getRegionCode()
        )
        return TradeInProcessEntity().apply {
            title = checkoutDetailsLocalEntity?.title
            confirmText = checkoutDetailsLocalEntity?.confirmText
            termsLinkText = checkoutDetailsLocalEntity?.termsLinkText
            termsLinkUrl = checkoutDetailsLocalEntity?.termsLinkUrl
            termsText = checkoutDetailsLocalEntity?.termsText
            stepList = arrayListOf<StepEntity>().apply {
                checkoutDetailsLocalEntity?.stepList?.forEach {
                    add(StepEntity().apply {
                        title = it.title
                        text = it.text
                    })
                }
            }
        }
    }
}

/*
 * Renders one highlight entry. setData stores the entity, and bindContent pushes it into the
 * inflated data-binding layout, picks text colors from colorStyle and alignment from textStyle,
 * then turns both strings into spannable HTML text. parseHtml and makeLinkClickable give every
 * HTML link a span that opens its URL through WebServiceHelper, drawn in a fixed color without
 * underline.
 */
package com.ixlalor.mall.productdetail.impl.component.highLight

import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductDetailHighlightItemBinding
import com.ixlalor.servicehelper.WebServiceHelper

internal class HighLightItemView : ConstraintLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The binding = null initializer below runs before this body, so the binding assigned here
        // is the one that stays.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_product_detail_highlight_item,
            this,
            true
        )
    }

    private var itemEntity = HighlightItemEntity()
    private var binding: ItemProductDetailHighlightItemBinding? = null

    /**
     * Parses legacy-mode HTML, copies it into a mutable builder and adds a click span over each
     * URL span's range; an empty string yields empty text with no spans.
     */
    private fun parseHtml(body: String): CharSequence {
        val sequence = Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY)
        val strBuilder = SpannableStringBuilder(sequence)
        val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
        for (span in urls) {
            makeLinkClickable(strBuilder, span)
        }
        return strBuilder
    }

    private fun bindContent() {
        binding?.setHighlightItem(itemEntity)
        // Only 1 and 2 set colors; any other value, null included, keeps the colors the view
        // already had, which on a recycled row belong to the previous item.
        when (itemEntity.colorStyle) {
            1 -> {
                binding?.subtitleText?.setTextColor(ResourcesHelper.getAppColor(R.color.color_F2FFFFFF))
                binding?.titleText?.setTextColor(ResourcesHelper.getAppColor(com.ixlalor.store.base.component.R.color.color_8cffffff))
            }
            2 -> {
                binding?.subtitleText?.setTextColor(ResourcesHelper.getAppColor(R.color.color_F2000000))
                binding?.titleText?.setTextColor(ResourcesHelper.getAppColor(com.ixlalor.store.base.component.R.color.color_8c000000))
            }
        }

        // Likewise, other values leave the earlier gravity in place.
        when (itemEntity.textStyle) {
            //居左
            1 -> {
                setGravity(Gravity.START)
            }
            //居中
            2 -> {
                setGravity(Gravity.CENTER_HORIZONTAL)
            }
        }

        binding?.subtitleText?.text = parseHtml(itemEntity.title ?: "")
        binding?.titleText?.text = parseHtml(itemEntity.subTitle ?: "")
        binding?.executePendingBindings()
    }

    /**
     * Covers the same start, end and flags as the URLSpan, which stays in the text; a tap opens
     * span.url with this view's context.
     */
    private fun makeLinkClickable(strBuilder: SpannableStringBuilder, span: URLSpan) {
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        val clickable = object : ClickableSpan() {
            override fun onClick(view: View) {
                WebServiceHelper.startWeb(this@HighLightItemView.context, span.url)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ResourcesHelper.getAppColor(R.color.color_007BFF)
                ds.isUnderlineText = false
            }
        }
        strBuilder.setSpan(clickable, start, end, flags)
    }

    /**
     * Both text views must carry LinearLayout.LayoutParams, or the casts throw; this sets their
     * layout gravity inside that parent, not their text gravity.
     */
    private fun setGravity(gravity: Int) {
        var layoutParam = (binding?.subtitleText?.layoutParams as LinearLayout.LayoutParams)
        layoutParam.gravity = gravity

        layoutParam =
            (binding?.titleText?.layoutParams as LinearLayout.LayoutParams)
        layoutParam.gravity = gravity
    }

    /**
     * Rebinds at once with no diffing, so every call rewrites colors, gravity and text.
     */
    fun setData(highlightItemEntity: HighlightItemEntity) {
        this.itemEntity = highlightItemEntity
        bindContent()
    }
}

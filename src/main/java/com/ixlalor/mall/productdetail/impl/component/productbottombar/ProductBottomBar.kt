/*
 * Renders a product page's bottom bar from a ProductBottomBarEntity. It fills a row of equal-width
 * buttons and shows either a live countdown or a hint label. setData rebuilds everything each
 * call, then either starts the countdown or shows the hint. A countdown ticks once a second and
 * rewrites the label until it fires an RxBus event. Call release when the view is discarded so the
 * timer stops and the listener is dropped.
 */
package com.ixlalor.mall.productdetail.impl.component.productbottombar

import android.content.Context
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.mall.productdetail.helper.ProductType
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.WidgetProductBottomBarBinding
import com.ixlalor.store.base.component.utils.DateUtil
import kotlin.math.ceil

class ProductBottomBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = DataBindingUtil.inflate<WidgetProductBottomBarBinding>(LayoutInflater.from(context), R.layout.widget_product_bottom_bar, this, true)

    var listener: BottomBarAction? = null
    private var entity = ProductBottomBarEntity()

    private var countDownTimer: CountDownTimer? = null

    /**
     * Drops the listener and stops any running countdown.
     */
    fun release() {
        listener = null
        countDownTimer?.cancel()
    }

    /**
     * The entity is also kept in a field so span clicks can read its item list.
     */
    fun setData(entity: ProductBottomBarEntity) {
        this.entity = entity
        binding.productBottomBarEntity = entity
        // Clears the previous buttons so repeated calls do not stack them.
        binding.container.removeAllViews()

        entity.itemList?.forEach {
            when (it.type) {
                // ADD_TO_CART and PRE_SALE get the black style. SIMPLE_TEXT gets a gray view with
                // no click callback. Every other type falls to the red style.
                ButtonType.ADD_TO_CART.value,
                ButtonType.PRE_SALE.value -> {
                    BottomBarItemBlackView(context).apply {
                        // The callback is set on the item entity before the view's setData, so the
                        // view receives it already attached.
                        it.clickCallback = {
                            listener?.onClicked(it)
                        }
                        setData(it)
                    }
                }

                ButtonType.SIMPLE_TEXT.value -> {
                    BottomBarItemGrayView(context).apply {
                        setData(it)
                    }
                }

                else -> {
                    BottomBarItemRedView(context).apply {
                        it.clickCallback = {
                            listener?.onClicked(it)
                        }
                        setData(it)
                    }
                }
            }.apply {
                // Width 0 with weight 1 splits the row evenly. For example, three items each take
                // a third.
                layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1F)
            }.run {
                binding.container.addView(this)
            }
        }

        // Applies the new entity binding immediately rather than on the next frame.
        binding.executePendingBindings()

        // count down
        countDownTimer?.cancel()
        // countDown is an absolute epoch-millisecond deadline. A value of 0 or any past time skips
        // the timer. When the timer runs, hintAction is not shown.
        if (entity.countDown - System.currentTimeMillis() > 0) {
            startCountDown(entity)
        } else {
            // The hint is only built when the action text is not blank.
            entity.hintAction?.apply {
                if (text.isNotBlank()) {
                    var hint = entity.hint + text
                    val highlightText = highlightSubstring(hint, text, type)
                    binding.label.text = highlightText
                    // Without LinkMovementMethod, the ClickableSpan would not receive taps.
                    binding.label.movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }
    }

    private fun startCountDown(entity: ProductBottomBarEntity) {
        countDownTimer?.cancel()
        // The duration is the time left until the deadline, with a tick every second.
        countDownTimer = object : CountDownTimer(entity.countDown - System.currentTimeMillis(), 1 * 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val countDown = formatCountDown(millisUntilFinished, entity.productType)
                val hint = entity.hint + countDown
                val countDownText = highlightSubstring(hint, countDown, null)
                binding.label.text = countDownText
            }

            // The label is not reset here. Other code reacts to the broadcast event.
            override fun onFinish() {
                val event = "rx_event_count_down_end"
                RxBus.get().sendEvent(event, "")
            }

        }.also {
            it.start()
        }
    }

    /**
     * Colors from the first match of the substring to the end of the whole text, not just the
     * match. With "Ends in " plus "02:03:04", the span starts at index 8. If there is no match,
     * the plain text is returned.
     */
    private fun highlightSubstring(originalText: String, substring: String, type: HintActionType?): CharSequence {
        val start = originalText.indexOf(substring)
        if (start < 0) return originalText
        return applyHintSpan(originalText, start, originalText.length, ResourcesUtils.getColor(R.color.color_007BFF), type)
    }

    /** millis 不大于 0 时显示 00:00:00 */
    private fun formatCountDown(millis: Long, productType: ProductType): String {
        if (millis <= 0L) return "00:00:00"

        // The day format is used only above exactly 24 hours. Days are rounded up, so 90,000,000
        // ms is 1.04 days and shows "2 days". At 24 hours or less, pre-orders show "1 day".
        return if (millis > 24 * 60 * 60 * 1000) {
            val days = ceil(millis / (24 * 60 * 60 * 1000f)).toInt()
            if (days == 1) "$days day" else "$days days"
        } else {
            if (productType == ProductType.PRE_ORDER) {
                "1 day"
            } else {
                DateUtil.formatClock(millis)
            }
        }
    }

    private fun applyHintSpan(sequence: CharSequence, start: Int, end: Int, color: Int, type: HintActionType?): CharSequence {
        val spanText = SpannableString(sequence)
        // A null type gives color only, with no click handling.
        if (type == null) {
            spanText.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            return spanText
        }

        spanText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Reports the tapped hint type with the first button's type, or null if the list
                // is empty or null.
                listener?.hintAction(type, entity.itemList?.getOrNull(0)?.type)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ResourcesHelper.getAppColor(R.color.color_007BFF)
                ds.isUnderlineText = false
            }
        }, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        return spanText
    }

}

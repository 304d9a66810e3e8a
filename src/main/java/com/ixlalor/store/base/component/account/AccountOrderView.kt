/*
 * Renders one account order card: setData takes an AccountOrderEntity, stores it in the inflated
 * binding and fills the observable fields that the layout reaches through setView. It then has
 * setOrderStatus choose the titles, button state, step icons and colours from the entity's page
 * status. These fields are shared state, so setData must write pickUp and etaTime before
 * setOrderStatus reads them. A CountDownTimer writes the remaining time straight into
 * tvExpiredTime once a second; it is rebuilt on every setData and on window attach, and cancelled
 * on detach. performAction sends the main button click to the review or order-detail callback and
 * then reports it for statistics.
 */
package com.ixlalor.store.base.component.account

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.ReplacementSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.platform.tools.TimeUtils
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.AccountOrdersViewBinding
import com.ixlalor.store.base.component.utils.DateUtil
import java.text.SimpleDateFormat
import java.util.Locale

@Suppress("UNCHECKED_CAST")
class AccountOrderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Binding for account_orders_view, assigned once in init; its entity holds the last
     * AccountOrderEntity passed to setData.
     */
    val dataBinding: AccountOrdersViewBinding
    val mainTitle = ObservableField("")
    val expiredTime = ObservableField("")
    val createTime = ObservableField("")
    val etaTime = ObservableField("")
    val progressVisible = ObservableBoolean(false)
    /**
     * True only in the ORDER_RECEIVED state, where it makes performAction call the review callback
     * instead of order details.
     */
    private val received = ObservableBoolean(false)
    val etaVisible = ObservableBoolean(false)
    val shippedVisible = ObservableBoolean(false)
    val payEnabled = ObservableBoolean(false)
    val actionEnabled = ObservableBoolean(false)
    /**
     * Copied from the entity's shipping type in setData and read by setOrderStatus to choose
     * between pick-up and ETA wording.
     */
    private val pickUp = ObservableBoolean(false)
    /**
     * Icons for the progress steps; the defaults are the same set ORDER_PAID applies, and each
     * progress status replaces them.
     */
    val orderScheduleIcon = ObservableInt(R.drawable.order_preparing)
    val orderScheduleIcon1 = ObservableInt(R.drawable.ic_order_red)
    val orderScheduleIcon2 = ObservableInt(R.drawable.ic_order_flag1)
    val orderScheduleIcon3 = ObservableInt(R.drawable.ic_order_black)
    val orderScheduleIcon4 = ObservableInt(R.drawable.ic_order_flag2)
    val orderScheduleIcon5 = ObservableInt(R.drawable.ic_order_black)
    val btnText = ObservableField("")
    val viewMore = ObservableField("")
    val viewMoreVisible = ObservableBoolean(false)
    val listExpanded = ObservableBoolean(false)
    val depositVisible = ObservableBoolean(false)
    val depositPaid = ObservableField("")
    /**
     * Holds the one active timer; setData and onAttachedToWindow replace it and
     * onDetachedFromWindow cancels it.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Splits milliseconds into hours, minutes and seconds by integer division, with hours taken
     * modulo 24, so 90,061,000 ms (25 h 1 min 1 s) shows as 01:01:01 and whole days drop out.
     */
    private fun formatDuration(milliseconds: Long): String {
        return String.format(
            "%02d:%02d:%02d",
            milliseconds / (1000 * 60 * 60) % 24,
            milliseconds / (1000 * 60) % 60,
            milliseconds / 1000 % 60
        )
    }

    /**
     * Builds a timer without starting it; the timer counts down the given span in one-second steps
     * and writes each remaining value into tvExpiredTime. The caller starts and cancels it, and a
     * span of zero or less goes straight to onFinish once started, leaving 00:00:00.
     */
    private fun getCountDownTimer(milliseconds: Long): CountDownTimer {
        return object : CountDownTimer(milliseconds, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                dataBinding.tvExpiredTime.text = formatDuration(millisUntilFinished)
            }

            override fun onFinish() {
                dataBinding.tvExpiredTime.text = "00:00:00"
            }
        }
    }

    // Uses the level name when the group name equals the level, then applies the localized "exclusive" template.
    private fun buildGroupLabel(hitUserGroupName: String, level: String, levelName: String): String {
        // Example: group "gold" with level "gold" and levelName "gold member" becomes "gold
        // member", then "Gold member" before formatting. A blank group skips the swap, and a
        // missing local-string source or template yields "".
        val normalized = if (hitUserGroupName.isNotBlank() && hitUserGroupName == level) {
            levelName
        } else {
            hitUserGroupName
        }
        return if (normalized.isNotBlank()) {
            val exclusive =
                AppServiceHelper.getLocalString()?.groupExclusive?.format(normalized.capitalize())
            exclusive ?: ""
        } else {
            ""
        }
    }

    /**
     * Inflates the layout attached to this frame and gives it full-width, content-height params;
     * setView hands this instance to the layout so its bindings can reach these observable fields
     * and methods.
     */
    init {
        val inflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<AccountOrdersViewBinding>(
            inflater, R.layout.account_orders_view, this, true
        )
        dataBinding = binding
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dataBinding.setView(this)
    }

    /**
     * Only the ORDER_RECEIVED status sets received, so only that status goes to the review
     * callback and every other status opens order details. The statistics callback then fires in
     * every case, with the current button label and the order number, or "" when that is null.
     */
    fun performAction() {
        if (received.get()) {
            dataBinding.entity?.reviewClickCallback?.invoke()
        } else {
            dataBinding.entity?.orderDetailClickCallback?.invoke()
        }
        dataBinding.entity?.statisticsClickCallback?.invoke(btnText.get().toString(),dataBinding.entity?.orderNo?:"")
    }

    /**
     * Maps pageOrderStatus to one display state. A status that matches no branch changes nothing,
     * so the view keeps whatever the previous entity set. The three unpaid statuses leave the step
     * icons and text colours as they were.
     */
    private fun setOrderStatus(orderEntity: AccountOrderEntity) {
        when (orderEntity.pageOrderStatus) {
            // Awaiting payment: this is the only branch that makes the countdown text visible, and
            // the pay button is enabled.
            AccountOrderEntity.OrderType.ORDER_PLACED.value -> {
                mainTitle.set(ResourcesUtils.getString(R.string.str_account_payment) + " ")
                dataBinding.tvExpiredTime.visibility = View.VISIBLE
                received.set(false)
                depositVisible.set(false)
                dataBinding.btnAction.visibility = View.VISIBLE
                etaVisible.set(false)
                shippedVisible.set(false)
                progressVisible.set(false)
                payEnabled.set(true)
                actionEnabled.set(true)
                btnText.set(ResourcesUtils.getString(R.string.str_account_pay_now))
            }

            // Deposit paid: the title shows the balance window as from start to end, the countdown
            // and action button are hidden, and the deposit line is shown.
            AccountOrderEntity.OrderType.DEPOSIT_PAID.value -> {
                val timeDue = ResourcesUtils.getString(R.string.str_account_balance_due_from) + DateUtil.formatDateTime(
                    orderEntity.finalPayStartTime
                ) + ResourcesUtils.getString(R.string.str_account_to) +
                        DateUtil.formatDateTime(orderEntity.finalPayEndTime)
                mainTitle.set(timeDue)
                dataBinding.tvExpiredTime.visibility = View.GONE
                received.set(false)
                depositVisible.set(true)
                dataBinding.btnAction.visibility = View.GONE
                etaVisible.set(false)
                shippedVisible.set(false)
                progressVisible.set(false)
                payEnabled.set(true)
                actionEnabled.set(true)
                btnText.set(ResourcesUtils.getString(R.string.str_account_pay_now))

            }

            // Balance due: the action button stays visible, but payEnabled is false, unlike the
            // other unpaid states.
            AccountOrderEntity.OrderType.FINAL_AMOUNT_TO_PAY.value -> {
                mainTitle.set(
                    ResourcesUtils.getString(R.string.str_account_balance_due_by)
                            + DateUtil.formatDateTime(orderEntity.finalPayEndTime)
                )
                dataBinding.tvExpiredTime.visibility = View.GONE
                received.set(false)
                depositVisible.set(true)
                dataBinding.btnAction.visibility = View.VISIBLE
                etaVisible.set(false)
                shippedVisible.set(false)
                progressVisible.set(false)
                payEnabled.set(false)
                actionEnabled.set(true)
                btnText.set(ResourcesUtils.getString(R.string.str_account_pay_now))

            }

            // Received: every step is marked red, and received is set, which switches the button
            // label to review and sends performAction to the review callback.
            AccountOrderEntity.OrderType.ORDER_RECEIVED.value -> {
                mainTitle.set(ResourcesUtils.getString(R.string.str_account_order_received))
                dataBinding.tvExpiredTime.visibility = View.GONE
                received.set(true)
                depositVisible.set(false)
                dataBinding.btnAction.visibility = View.VISIBLE
                etaVisible.set(true)
                shippedVisible.set(true)
                progressVisible.set(true)
                payEnabled.set(true)
                actionEnabled.set(true)
                orderScheduleIcon.set(R.drawable.order_delivered)
                orderScheduleIcon1.set(R.drawable.ic_order_red)
                orderScheduleIcon2.set(R.drawable.ic_order_flag3)
                orderScheduleIcon3.set(R.drawable.ic_order_red)
                orderScheduleIcon4.set(R.drawable.ic_order_flag3)
                orderScheduleIcon5.set(R.drawable.ic_order_red)
                dataBinding.tvScheduleTime.setTextColor(
                    (ResourcesUtils.getColor(
                        R.color.color_f50514
                    ))
                )
                dataBinding.tvScheduleTitle.setTextColor(
                    (ResourcesUtils.getColor(
                        R.color.color_f50514
                    ))
                )
                dataBinding.tvScheduleContent.setTextColor(
                    ResourcesUtils.getColor(
                        R.color.color_f50514
                    )
                )
                btnText.set(ResourcesUtils.getString(R.string.str_account_review))

            }

            // pickUp and etaTime are read here, so setData must assign them first; a pick-up order
            // hides the ETA row and puts the pick-up-before text in front of the date.
            // tvCreateTime is hidden here, and setData makes it visible again before every call so
            // a reused view recovers.
            AccountOrderEntity.OrderType.ORDER_OUTBOUND.value -> {
                val orderEta =
                    if (pickUp.get()) {
                        etaVisible.set(false)
                        ResourcesUtils.getString(R.string.str_account_pick_up_before)
                    } else {
                        etaVisible.set(true)
                        ResourcesUtils.getString(R.string.str_account_order_eta)
                    }
                mainTitle.set(orderEta + etaTime.get())
                dataBinding.tvExpiredTime.visibility = View.GONE
                received.set(false)
                depositVisible.set(false)
                btnText.set(ResourcesUtils.getString(R.string.str_account_check_order))
                dataBinding.btnAction.visibility = View.VISIBLE
                shippedVisible.set(true)
                progressVisible.set(true)
                payEnabled.set(true)
                actionEnabled.set(false)
                dataBinding.tvCreateTime.visibility = View.INVISIBLE
                orderScheduleIcon.set(R.drawable.order_shipped)
                orderScheduleIcon1.set(R.drawable.ic_order_red)
                orderScheduleIcon2.set(R.drawable.ic_order_flag3)
                orderScheduleIcon3.set(R.drawable.ic_order_red)
                orderScheduleIcon4.set(R.drawable.ic_order_flag1)
                orderScheduleIcon5.set(R.drawable.ic_order_black)
                dataBinding.tvScheduleTime.setTextColor(
                    (ResourcesUtils.getColor(
                        R.color.color_f50514
                    ))
                )
                dataBinding.tvScheduleTitle.setTextColor(
                    (ResourcesUtils.getColor(
                        R.color.color_f50514
                    ))
                )
                dataBinding.tvScheduleContent.setTextColor(
                    (ResourcesUtils.getColor(
                        R.color.color_8c000000
                    ))
                )
            }

            // Same title rule as outbound, but the action button is gone and only the first step
            // and the schedule time are red.
            AccountOrderEntity.OrderType.ORDER_PAID.value -> {
                val preparingTime =
                    if (pickUp.get()) {
                        etaVisible.set(false)
                        ResourcesUtils.getString(R.string.str_account_pick_up_before)
                    } else {
                        etaVisible.set(true)
                        ResourcesUtils.getString(R.string.str_account_order_eta)
                    }
                mainTitle.set(preparingTime + etaTime.get())
                dataBinding.tvExpiredTime.visibility = View.GONE
                received.set(false)
                depositVisible.set(false)
                dataBinding.btnAction.visibility = View.GONE
                shippedVisible.set(false)
                progressVisible.set(true)
                payEnabled.set(false)
                actionEnabled.set(false)
                orderScheduleIcon.set(R.drawable.order_preparing)
                orderScheduleIcon1.set(R.drawable.ic_order_red)
                orderScheduleIcon2.set(R.drawable.ic_order_flag1)
                orderScheduleIcon3.set(R.drawable.ic_order_black)
                orderScheduleIcon4.set(R.drawable.ic_order_flag2)
                orderScheduleIcon5.set(R.drawable.ic_order_black)
                dataBinding.tvScheduleTime.setTextColor(
                    (ResourcesUtils.getColor(
                        R.color.color_f50514
                    ))
                )
                dataBinding.tvScheduleTitle.setTextColor(
                    (ResourcesUtils.getColor(
                        R.color.color_8c000000
                    ))
                )
                dataBinding.tvScheduleContent.setTextColor(
                    (ResourcesUtils.getColor(
                        R.color.color_8c000000
                    ))
                )
            }
        }
    }

    /**
     * The order of steps matters: the entity is stored before the labels are built, and pickUp,
     * etaTime and the create-time visibility are set before setOrderStatus reads them. Inputs that
     * are null (list, ETA, deposit) are skipped, so those parts keep the previous entity's values
     * when the view is reused.
     */
    @SuppressLint("SetTextI18n", "RestrictedApi")
    fun setData(orderEntity: AccountOrderEntity) {
        dataBinding.apply {
            // listExpanded is true only when viewMoreVisible is set and the list has items. The
            // label then reads more; a visible but empty list reads view list, and a hidden one
            // reads view more.
            if (viewMoreVisible.get()) {
                if (!orderEntity.list.isNullOrEmpty()) {
                    listExpanded.set(true)
                } else {
                    listExpanded.set(false)
                }
            } else {
                listExpanded.set(false)
            }
            if (!viewMoreVisible.get()) {
                viewMore.set(ResourcesUtils.getString(R.string.str_account_view_more))
            } else {
                viewMore.set(
                    if (listExpanded.get()) ResourcesUtils.getString(R.string.str_account_more) else
                        ResourcesUtils.getString(R.string.str_account_view_list)
                )
            }
            tvViewMore.contentDescription = orderEntity.viewMoreDesc
            ivTitleArrow.contentDescription = orderEntity.viewMoreDesc
            setEntity(orderEntity)
            // Only the first list item feeds the group label and the description.
            val totalList = orderEntity.list
            if (totalList != null) {
                val groupNameString =
                    if (!totalList.getOrNull(0)?.hitUserGroupName.orEmpty().isBlank()) {
                        buildGroupLabel(
                            hitUserGroupName = totalList.getOrNull(0)?.hitUserGroupName.orEmpty(),
                            level = totalList.getOrNull(0)?.level.orEmpty(),
                            levelName = totalList.getOrNull(0)?.levelName.orEmpty()
                        )
                    } else ""
                // Example: label "Vip exclusive" (13 chars) gives three spaces, the label, five
                // spaces and then the description, and the span below covers indices 0 to 16,
                // which is the leading spaces plus the label.
                val desc = if (groupNameString.isNotBlank()) {
                    "   $groupNameString     ${totalList.getOrNull(0)?.description ?: ""}"
                } else {
                    totalList.getOrNull(0)?.description ?: ""
                }
                val spannableString = SpannableString(desc)
                // Colour 0 is fully transparent ARGB, so the label part of tvItemInfo is drawn
                // invisibly and only holds its width, while tvItemName shows the label itself.
                val contentColor = ForegroundColorSpan(0)
                if (groupNameString.isNotBlank()) {
                    spannableString.setSpan(
                        contentColor,
                        0,
                        groupNameString.length + 3,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                tvItemName.visibility = if (groupNameString.isBlank()) View.GONE else View.VISIBLE
                tvItemName.text = groupNameString
                tvItemInfo.text = spannableString
            }
            pickUp.set(orderEntity.getShippingType())
            tvCreateTime.visibility = View.VISIBLE
            createTime.set(
                TimeUtils.getTime(
                    orderEntity.createTime, SimpleDateFormat(
                        "yyyy.MM.dd", Locale.getDefault()

                    )
                )
            )
            // Falls back to the pickup end time when the ETD is 0.
            val eta = orderEntity.etdTime.run {
                if (this == 0L) {
                    orderEntity.pickupEndTime
                } else {
                    orderEntity.etdTime
                }
            }
            // eta is nullable; when it is null, etaTime is left untouched and keeps its earlier
            // date.
            eta?.toLong()?.let {
                etaTime.set(
                    TimeUtils.getTime(
                        it, SimpleDateFormat(
                            "yyyy.MM.dd", Locale.getDefault()
                        )
                    )
                )
            }

            setOrderStatus(orderEntity)

            // Set only when an amount is present; otherwise the previous deposit text stays.
            orderEntity.orderDepositAmount?.let {
                val depositText =
                    ResourcesUtils.getString(R.string.str_account_deposit) + it
                depositPaid.set(depositText)
            }

            // The remaining time comes from the device clock, so an expired order gives a negative
            // span, which the timer shows as 00:00:00.
            val remainingTime = orderEntity.expiredTime - System.currentTimeMillis()

            expiredTime.set(
                TimeUtils.getTime(
                    orderEntity.expiredTime, SimpleDateFormat(
                        "yyyy.MM.dd", Locale.getDefault()
                    )
                )
            )
            // Cancelling first means only one timer writes to tvExpiredTime. A timer is started
            // for every status, even when the countdown text is hidden.
            countDownTimer?.cancel()
            countDownTimer = getCountDownTimer(remainingTime)
            countDownTimer?.start()
        }
    }


    /**
     * Invokes a nullable callback and does nothing when it is null.
     */
    fun runCallback(callback: (() -> Unit)?) {
        callback?.invoke()
    }

    /**
     * Detach cancels the timer, and a CountDownTimer cannot resume, so reattaching builds a new
     * one from the entity's expiry and the current clock. Nothing happens before setData has
     * stored an entity.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        dataBinding.entity?.let {
            countDownTimer?.cancel()
            countDownTimer = getCountDownTimer(it.expiredTime - System.currentTimeMillis())
            countDownTimer?.start()
        }
    }

    override fun onDetachedFromWindow() {
        // Stops the ticks so the timer no longer writes into a view that has left the window.
        countDownTimer?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Span that paints a rectangle in its colour behind its text and then redraws the text in
     * color_f50514.
     */
    class MyBackgroundSpan : ReplacementSpan() {
        private var color = 0
        private var padding = 0
        private var radius = 0f

        override fun draw(
            canvas: Canvas,
            text: CharSequence?,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            // The rectangle runs from padding pixels above the baseline down to the baseline, and
            // it is as wide as the measured text.
            val actualTop = y - padding
            paint.pathEffect = CornerPathEffect(radius)
            val actualRight = x + paint.measureText(text?.subSequence(start, end)?.toString())
            val rect = RectF(x, actualTop.toFloat(), actualRight, y.toFloat())
            paint.color = color

            canvas.drawRect(rect, paint)
            paint.color = ResourcesUtils.getColor(R.color.color_f50514)
            canvas.drawText(
                text?.subSequence(start, end)?.toString() ?: "",
                x,
                y.toFloat(),
                paint
            )
            // The Paint passed in is also used for the rest of the line, so the path effect is
            // cleared after drawing.
            paint.pathEffect = null
        }

        /**
         * The width is the measured width of the covered text, and fm is left unchanged, so line
         * height comes from the surrounding text.
         */
        override fun getSize(
            paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?
        ): Int {
            return paint.measureText(text?.subSequence(start, end)?.toString()).toInt()
        }
    }
}

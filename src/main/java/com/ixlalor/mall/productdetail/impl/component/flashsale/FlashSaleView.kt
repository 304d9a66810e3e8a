/*
 * Shows a flash-sale strip for one product that starts collapsed and only expands through setData.
 * setData works out a rounded discount badge, then picks a phase from the start time: collapsed
 * when the start is over an hour away, a countdown to the start, or a countdown to the end.
 * startCountdown styles the strip by stock, posts the entity on the RxBus while the sale runs, and
 * owns a single CountDownTimer that replaces any earlier one. When the start countdown finishes,
 * startCountdown calls itself for the end phase. The timer is cancelled once stock is gone or when
 * the lifecycle found on attach reaches ON_DESTROY.
 */
package com.ixlalor.mall.productdetail.impl.component.flashsale

import android.content.Context
import android.os.CountDownTimer
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.binaryfork.spanny.Spanny
import com.heytap.store.base.core.rxbus.RxBus
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ProductFlashSaleViewBinding
import com.ixlalor.mall.productdetail.utils.PriceUtil
import com.ixlalor.servicehelper.AppServiceHelper
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class FlashSaleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private val binding: ProductFlashSaleViewBinding
    /**
     * Only one timer lives at a time: each startCountdown cancels the previous one before storing
     * its own, and the destroy observer clears it.
     */
    private var countDownTimer: CountDownTimer? = null
    // The page lifecycle whose end cancels the timer. The timer keeps running while the view is
    // scrolled off screen, so the end of the sale still reaches the page.
    private var observedLifecycle: Lifecycle? = null
    /**
     * Cancels and drops the timer on ON_DESTROY so its ticks stop writing into the binding after
     * the page is gone.
     */
    private val destroyObserver = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                countDownTimer?.cancel()
                countDownTimer = null
            }
        }
    }
    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.product_flash_sale_view,
            this,
            true
        )
        // Height 0 keeps the view collapsed until setData brings data; setViewVisible then
        // switches it to WRAP_CONTENT.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            height = 0
        }
        requestLayout()
    }

    /**
     * Appends the remaining time after the label: 90,061,000 ms gives "1d | 1h: 1m: 1s" and
     * 3,661,000 ms gives "1h: 1m: 1s".
     */
    private fun buildCountdownSpan(flashSaleEnd: String, diff: Long): Spanny {
        val day = TimeUnit.MILLISECONDS.toDays(diff)
        val hours = TimeUnit.MILLISECONDS.toHours(diff) % 24
        val min = TimeUnit.MILLISECONDS.toMinutes(diff) % 60
        val sec = TimeUnit.MILLISECONDS.toSeconds(diff) % 60
        // Total whole minutes, not the remainder; below 10 of them (540,000 ms gives "9m: 0s") the
        // time turns red and hours and days are dropped.
        val minute = diff / (1000 * 60)
        var diffTime: String
        var redStyle = ForegroundColorSpan(context.getColor(R.color.color_BF000000))
        if (minute < 10) {
            redStyle = ForegroundColorSpan(context.getColor(com.heytap.store.base.widget.R.color.color_f50514))
            diffTime = "${min}m: ${sec}s"
        } else {
            diffTime = if (day == 0L && hours == 0L) {
                "${min}m: ${sec}s"
            } else if (day == 0L) {
                "${hours}h: ${min}m: ${sec}s"
            } else {
                "${day}d | ${hours}h: ${min}m: ${sec}s"
            }
        }
        return Spanny().append(flashSaleEnd).append(diffTime, redStyle)
    }

    /**
     * Minutes are not wrapped at 60, so 3,599,000 ms gives "59m:59s" and the longest start
     * countdown setData allows, 3,600,000 ms, gives "60m:00s".
     */
    private fun formatRemaining(millisUntilFinished: Long): String {
        val totalSeconds = millisUntilFinished / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return String.format("%02dm:%02ds", minutes, seconds)
    }

    /**
     * When isEnded is true the timer counts down to the sale end, otherwise to its start; diff is
     * the milliseconds left in that phase.
     */
    private fun startCountdown(diff: Long, isEnded: Boolean, data: FlashSaleEntity) {
        // Runs before the new timer is created, so the out-of-stock cancel only stops a timer from
        // an earlier call.
        setOutStockStatus(data.stock <= 0)

        if (isEnded) {
            binding.tvPrice.visibility = GONE
            // With no stock in the running phase no event is posted and no timer starts, so the
            // no-deals text stays.
            if (data.stock <= 0) {
                return
            }
            // Stock of 1 to 5 shows the remaining count; 6 or more hides it.
            if (data.stock < 6) {
                binding.tvStock.visibility = VISIBLE
                binding.tvStock.setText(
                    String.format(
                        AppServiceHelper.getLocalString()?.onlyStock ?: "",
                        data.stock
                    )
                )
            } else {
                binding.tvStock.visibility = GONE
            }
            // Posted when the running phase begins with stock; onFinish posts the same entity
            // again with isFlashSaleEnds set.
            RxBus.get().sendEvent("rx_event_flash_sale_goods", data)
        } else {
            binding.tvPrice.visibility = VISIBLE
            binding.tvPrice.setText(
                String.format(
                    AppServiceHelper.getLocalString()?.price ?: "",
                    PriceUtil.formatPrice(data.discountAmount ?: "", data.currencySymbol)
                )
            )
        }
        countDownTimer?.cancel()
        // Ticks every second; isEnded is captured per timer, so each phase keeps its own text
        // format.
        countDownTimer = object : CountDownTimer(diff, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (isEnded) {
                    binding.tvCountdown.text = this@FlashSaleView.buildCountdownSpan(
                        "${AppServiceHelper.getLocalString()?.endIn ?: ""} ",
                        millisUntilFinished
                    )
                } else {
                    binding.tvCountdown.text = String.format(
                        AppServiceHelper.getLocalString()?.startIn ?: "",
                        formatRemaining(millisUntilFinished)
                    )
                }
            }

            override fun onFinish() {
                if (isEnded) {
                    // Sets the flag on the shared entity before posting, so listeners see that the
                    // sale has ended.
                    data.isFlashSaleEnds = true
                    RxBus.get().sendEvent("rx_event_flash_sale_goods", data)
                    binding.tvCountdown.text = Spanny()
                        .append("${AppServiceHelper.getLocalString()?.endIn ?: ""} ")
                        .append(
                            "0m:0s",
                            ForegroundColorSpan(context.getColor(com.heytap.store.base.widget.R.color.color_f50514))
                        )
                } else {
                    // Recomputes from the end time now rather than reusing a stored value, so any
                    // delay before onFinish is taken off the running phase; this call cancels and
                    // replaces the finished timer.
                    startCountdown(data.endTime - System.currentTimeMillis(), true, data)
                }
            }
        }.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Without a lifecycle owner in the view tree no observer is registered, and the timer runs
        // until it finishes.
        val lifecycle = findViewTreeLifecycleOwner()?.lifecycle ?: return
        // Registers once per distinct lifecycle and removes the observer from a previous one, so
        // re-attaching to the same page does not add it twice.
        if (lifecycle !== observedLifecycle) {
            observedLifecycle?.removeObserver(destroyObserver)
            observedLifecycle = lifecycle
            lifecycle.addObserver(destroyObserver)
        }
    }

    /**
     * True means out of stock: grey palette, stock and price hidden, no-deals text and the timer
     * cancelled; false applies the blue palette and shows the price.
     */
    private fun setOutStockStatus(isVisibility: Boolean) {
        val enableTextColor: Int
        val enableButtonColor: Int
        val disableTextColor: Int
        val disableButtonColor: Int
        if (!isVisibility) {
            binding.tvPrice.visibility = VISIBLE
            enableTextColor = ContextCompat.getColor(context, R.color.color_F2FFFFFF)
            enableButtonColor = ContextCompat.getColor(context, R.color.color_007BFF)
            disableTextColor = ContextCompat.getColor(context, R.color.color_BF000000)
            disableButtonColor = ContextCompat.getColor(context, R.color.color_E0EFFF)
        } else {
            countDownTimer?.cancel()
            binding.tvStock.visibility = GONE
            binding.tvPrice.visibility = GONE
            enableTextColor = ContextCompat.getColor(context, R.color.color_BF000000)
            enableButtonColor =
                ContextCompat.getColor(context, com.ixlalor.store.base.component.R.color.color_C7C7C7)
            disableTextColor = ContextCompat.getColor(context, R.color.color_BF000000)
            disableButtonColor = ContextCompat.getColor(context, R.color.color_EAEAEA)
            binding.tvCountdown.text = AppServiceHelper.getLocalString()?.noDeals ?: ""

        }
        binding.ivIcon.setColorFilter(enableTextColor)
        binding.ivIconEnd.setColorFilter(enableTextColor)
        binding.tvFlashSale.setTextColor(enableTextColor)
        binding.tvFlashSale.setBackgroundColor(enableButtonColor)
        binding.tvCountdown.setTextColor(disableTextColor)
        binding.countdownContainer.setBackgroundColor(disableButtonColor)
    }

    private fun setViewVisible(isShow: Boolean) {
        if (!isShow) {
            layoutParams.height = 0
            requestLayout()
        } else {
            // Only expands from the collapsed state, so a height already set to anything else is
            // left alone.
            if (layoutParams.height == 0) {
                layoutParams.height = LayoutParams.WRAP_CONTENT
                requestLayout()
            }
        }
    }

    /**
     * A null entity collapses the view and returns before the timer, the texts or the listener are
     * touched.
     */
    fun setData(data: FlashSaleEntity?) {
        setViewVisible(data != null)
        if (data == null ) {
            return
        }
        // The listener is replaced on every call and invokes the entity's callback only when one
        // is set.
        binding.tvFlashSale.setOnClickListener {
            data.callback?.invoke()
        }

        // Share taken off the origin price, rounded: origin 100 and discountAmount 30 give "70%";
        // a result of 0 shows as 1% and 100 as 99%, so the badge never reads 0% or 100%.
        val disCount = if (data.originPrice != null && data.discountAmount != null) {
            ((data.originPrice!!.toFloat() - data.discountAmount!!.toFloat()) / data.originPrice!!.toFloat() * 100).roundToInt()
                .let { if (it == 0) 1 else if (it == 100) 99 else it }
                 .let { "$it%" }
        } else {
            null
        }

        // Without both prices the badge text is not updated and keeps what it showed before.
        disCount?.let {
            binding.tvFlashSale.text = String.format(AppServiceHelper.getLocalString()?.flashSale ?: "", it)
        }

        // A start 30 minutes away gives 1,800,000 and the start countdown; a start already passed
        // hands the milliseconds left until the end to the running phase.
        val diff = data.startTime - System.currentTimeMillis()
        // More than an hour before the start the view is collapsed and no timer is started here.
        if (diff > 3600000) { //1h
            setViewVisible(false)
        } else if (diff > 0) {
            startCountdown(diff, false, data)
        } else {
            startCountdown(data.endTime - System.currentTimeMillis(), true, data)
        }
    }
}

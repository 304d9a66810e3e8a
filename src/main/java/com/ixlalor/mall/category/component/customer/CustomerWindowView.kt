/*
 * A popup view for a customer-service prompt that waits, animates in, records itself as shown,
 * then hides after a second delay. triggerFlow checks that the popup is enabled and due, and
 * starts the show timer. When that timer finishes, show runs the pop-in animation; when the
 * animation ends, markShown is called and the hide timer starts, whose finish runs the pop-out
 * animation and sets the view to GONE. Detaching cancels any running timer and remembers it, and
 * reattaching restarts it from its full duration. Tapping the card opens the service link, and the
 * close image hides the popup early.
 */
package com.ixlalor.mall.category.component.customer

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.ixlalor.mall.category.R
import com.ixlalor.mall.category.databinding.CustomerPopwindowLayoutBinding
import com.ixlalor.mall.category.enums.CustomerType
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.servicehelper.WebServiceHelper
import com.ixlalor.store.global.ConfigManagerDataHelper

class CustomerWindowView @JvmOverloads constructor(
    mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : RelativeLayout(mContext, attrs, defStyleAttr) {

    /**
     * The binding can be null, so every use of it goes through a safe call.
     */
    val binding: CustomerPopwindowLayoutBinding? =
        DataBindingUtil.inflate(
            LayoutInflater.from(mContext), R.layout.customer_popwindow_layout, this, true
        )
    val viewModel: CustomerVModel = CustomerVModel()
    /**
     * The popup type stays AUTO until triggerFlow replaces it; markShown records the time under
     * whichever type is set.
     */
    private var type = CustomerType.AUTO.type
    private var showTimer: CountDownTimer? = null
    private var hideTimer: CountDownTimer? = null
    private var showPendingOnAttach = false
    private var hidePendingOnAttach = false
    /**
     * The link is read once, at construction; a missing store view code is passed as an empty
     * string.
     */
    private val url =
        ConfigManagerDataHelper.getCustomerServiceLink(AppServiceHelper.getStoreViewCode() ?: "")

    init {
        binding?.setViewModel(viewModel)
        bindClickListeners()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Countdowns cancelled by a detach start again when the view comes back.
        if (showPendingOnAttach) startShowTimer()
        if (hidePendingOnAttach) startHideTimer()
        // Clearing both flags keeps a later attach from restarting timers that were already
        // restarted here.
        showPendingOnAttach = false
        hidePendingOnAttach = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Flags are captured before the timers are nulled; a timer that already finished has set
        // itself to null, so it is not restored.
        showPendingOnAttach = showTimer != null
        hidePendingOnAttach = hideTimer != null
        showTimer?.cancel()
        showTimer = null
        hideTimer?.cancel()
        hideTimer = null
    }

    private fun hide() {
        val ctx = binding?.root?.context
        animateOut(ctx, binding?.rootLayout)
    }

    private fun startHideTimer() {
        // The seconds become milliseconds: the default of 4 gives 4000 ms. onTick does nothing, so
        // only the finish matters.
        val timeout = 1000 * viewModel.closeDelay
        // Cancelling first means only one hide countdown is ever pending.
        hideTimer?.cancel()
        hideTimer = object : CountDownTimer(timeout, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                // The timer is nulled before hiding so that a detach after it finishes does not
                // schedule it again.
                hideTimer = null
                hide()
            }
        }.start()
    }

    private fun startShowTimer() {
        val timeout = 1000 * viewModel.displayDuration
        showTimer?.cancel()
        showTimer = object : CountDownTimer(timeout, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                showTimer = null
                show()
            }
        }.start()
    }

    private fun bindClickListeners() {
        binding?.closeImage?.setOnClickListener {
            hide()
        }
        binding?.rootLayout?.setOnClickListener {
            // With an empty service link, taps on the card do nothing.
            if (url.isNotEmpty()) {
                WebServiceHelper.startWeb(context, url)
            }
        }
    }

    private fun isDueForCurrentType(): Boolean =
        viewModel.shouldShowFor(type)

    private fun show() {
        binding?.rootLayout?.visibility = View.VISIBLE
        val ctx = binding?.root?.context
        animateIn(ctx, binding?.rootLayout)
    }

    private fun animateIn(ctx: Context?, target: View?) {
        // markShown and the hide timer run only from the end of this animation, so a null context
        // skips both of them.
        if (ctx != null) {
            val popIn: Animation = AnimationUtils.loadAnimation(ctx, R.anim.anim_scale_in)
            popIn.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation?) {
                    viewModel.markShown(type)
                    startHideTimer()
                }

                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}
            })
            target?.startAnimation(popIn)
        }
    }

    private fun animateOut(ctx: Context?, target: View?) {
        if (ctx != null) {
            val popOut: Animation = AnimationUtils.loadAnimation(ctx, R.anim.anim_scale_out)
            popOut.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation?) {
                    // The view becomes GONE only once the scale-out animation ends, not when it
                    // starts.
                    binding?.rootLayout?.visibility = View.GONE
                }

                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}
            })
            target?.startAnimation(popOut)
        }
    }

    /**
     * Nothing happens when the popup is disabled. Calling this again while a show countdown is
     * pending restarts that countdown, because startShowTimer cancels the previous one.
     */
    fun triggerFlow(type: String) {
        if (viewModel.isEnabled) {
            this.type = type
            if (isDueForCurrentType()) {
                startShowTimer()
            }
        }
    }
}

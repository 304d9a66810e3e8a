/*
 * Polls the view model for new discover messages on a countdown that backs off, and fades a "has
 * new" layout in and out. initialize supplies the binding, view model and source id that later
 * calls depend on, so it must run first. startNotify resets the interval, and scheduleRetry builds
 * a timer that resumeCountDown starts. When the timer finishes, getHasNew runs the fetch, and the
 * result either pauses polling and shows the notice or schedules the next attempt. The timers,
 * retry count, interval and the flags for notify, visibility and animation are shared across these
 * callbacks.
 */
package com.ixlalor.mall.discover.helper

import android.os.CountDownTimer
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.platform.tools.LogUtils
import com.ixlalor.mall.discover.databinding.NewDiscoverFragmentLayoutBinding
import com.ixlalor.mall.discover.viewmodel.NewDiscoverViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

class NewMsgNotifyHelper {
    /**
     * Nullable, so every view access is skipped until initialize supplies a binding.
     */
    private var binding: NewDiscoverFragmentLayoutBinding? = null
    private var intervalMillis = 5000L
    private var newMsgDelayMillis = 60000L
    /**
     * resumeCountDown only starts a timer when this is true.
     */
    private var enabled = false
    /**
     * When false, startNotify does nothing.
     */
    private var notifyEnabled = true
    private var countDownTimer: CountDownTimer? = null
    private var pauseTimer: CountDownTimer? = null
    private var retryCount = 0
    private var sourceId: String? = ""
    private var viewModel: NewDiscoverViewModel? = null
    /**
     * Remembers whether the notice should show, so onViewShown can apply it later.
     */
    private var notifyVisible = false
    /**
     * Stays false while a fade is running, which makes animateNotifyView ignore calls until the
     * fade ends.
     */
    private var canAnimate = true

    /**
     * 初始化，并且设置viewmodel
     */
    fun initialize(
        viewModel: NewDiscoverViewModel,
        sourceType: String?,
        enabled: Boolean,
        bind: NewDiscoverFragmentLayoutBinding?
    ) {
        this.binding = bind
        this.enabled = true
        this.viewModel = viewModel
        sourceId = sourceType
        retryCount = 0
        notifyVisible = false
        if (enabled)
            // Polling starts only when the caller asks for it; otherwise startNotify must be
            // called later.
            startNotify()
    }

    /**
     * 显示通知view
     */
    fun showNotify(visible: Boolean) {
        notifyVisible = visible
        animateNotifyView(visible)
    }

    fun onViewShown() {
        if (notifyVisible) {
            // The notice fades in only if the fake topic list is showing; otherwise it fades out.
            animateNotifyView(binding?.fakeTopicListView?.visibility == View.VISIBLE)
        }
    }

    fun startNotify() {
        if (notifyEnabled) {
            intervalMillis = 5000L
            retryCount = 0
            scheduleRetry()
            resumeCountDown()
        }
    }

    /**
     * Besides stopping both timers, this re-enables startNotify, which ends any pause left by a
     * new message.
     */
    fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
        pauseTimer?.cancel()
        pauseTimer = null
        notifyEnabled = true
    }

    fun reportNewsClick() {
        AnalyticsHelper.onEvent(
            "feed_news_click",
            mapOf("current_screen" to "Discover")
        )
    }

    private fun getHasNew() {
        // The fetch runs on the io scheduler and its results are handled on the main thread, where
        // the timers and views are touched.
        viewModel?.fetchMsgNotify(sourceId ?: "")
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnNext {
                if (it?.haveNewMsg == true) {
                    // This must come before the flag below, because cancelCountDown sets
                    // notifyEnabled back to true.
                    cancelCountDown()
                    // A new message pauses polling: startNotify does nothing until this one-shot
                    // timer re-enables it after newMsgDelayMillis, or cancelCountDown ends the pause.
                    notifyEnabled = false
                    pauseTimer = object : CountDownTimer(newMsgDelayMillis, 5000L) {
                        override fun onFinish() {
                            notifyEnabled = true
                            startNotify()
                            this.cancel();
                        }

                        override fun onTick(millisUntilFinished: Long) {
                        }
                    }.start()
                    // Stores the visible state, but the notice is only shown right away if the
                    // fake topic list is visible.
                    updateHasNew(true)
                } else {
                    scheduleRetry()
                    resumeCountDown()
                }

            }
            ?.doOnError {
                LogUtils.e("NewMsgNotifyHelper doOnError")
                scheduleRetry()
                resumeCountDown()
            }?.subscribe(
                Functions.emptyConsumer(),
                RxAction.errorPrint("HasNewHelper obsDiscoverMsgNotify ")
            )
    }

    private fun animateNotifyView(visible: Boolean?) {
        if (!canAnimate) return
        if (visible == true) {
            // A fade-in only starts from GONE or INVISIBLE, so repeated calls while the notice is
            // shown do nothing.
            if (binding?.hasNewLayout?.visibility == View.GONE || binding?.hasNewLayout?.visibility == View.INVISIBLE) {
                val alpha = AlphaAnimation(0f, 1f)
                alpha.duration = 800
                binding?.hasNewLayout?.visibility = View.VISIBLE
                binding?.hasNewLayout?.animation = alpha
                alpha.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                        canAnimate = false
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        canAnimate = true
                    }

                    override fun onAnimationRepeat(animation: Animation) {

                    }
                })
            }
        } else {
            if (binding?.hasNewLayout?.visibility == View.VISIBLE) {
                val alpha = AlphaAnimation(1f, 0f)
                alpha.duration = 800
                alpha.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                        canAnimate = false
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        // Sets the layout to GONE only when the fade ends, so the layout stays on
                        // screen while it fades out.
                        binding?.hasNewLayout?.visibility = View.GONE
                        canAnimate = true
                    }

                    override fun onAnimationRepeat(animation: Animation) {

                    }
                })
                binding?.hasNewLayout?.animation = alpha
            }
        }
    }


    private fun scheduleRetry() {
        countDownTimer?.cancel()
        countDownTimer = null
        // The multiplier builds on the current interval. Starting from 5000 ms, attempts with
        // retryCount 0–2 wait 5000, then 3 waits 10000, 4 waits 20000, 5 waits 40000 and 6 waits
        // 120000.
        intervalMillis *= (1 + retryCount / 3)
        // The timer is only created here. resumeCountDown starts it.
        countDownTimer = object : CountDownTimer(intervalMillis, 1 * 1000) {
            override fun onTick(p0: Long) {

            }

            override fun onFinish() {
                // Incremented before the fetch, so the next scheduleRetry uses the higher count.
                retryCount    = retryCount + 1
                getHasNew()
            }

        }
    }

    /**
     * Records the state even when the fake topic list is hidden, so onViewShown can show the
     * notice later.
     */
    private fun updateHasNew(visible: Boolean) {
        notifyVisible = visible
        if (binding?.fakeTopicListView?.visibility == View.VISIBLE)
            showNotify(visible)
    }

    private fun resumeCountDown() {
        // A helper whose enabled flag was never set by initialize creates timers but never runs
        // them.
        if (countDownTimer != null && enabled)
            countDownTimer?.start()

    }
}

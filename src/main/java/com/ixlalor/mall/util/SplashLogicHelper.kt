/*
 * Shows a one-time splash overlay over MainActivity, using the splash entry cached by
 * SplashDataHelper. onCreate chooses the path. An image entry is loaded with Glide and a video
 * entry is played with the GSY player. If the local media file is missing, a download starts and
 * the splash is skipped. prepareSplashView adds the overlay to the activity's content frame, and
 * bindActionButton starts the countdown once the media is on screen. The skip tap, countdown end,
 * animation end, video status 7 and performAction's delay all lead to finishSplash, which restores
 * the window and sends the end event; the shared activity, binding and timer fields are cleared by
 * onDestroy.
 */
package com.ixlalor.mall.util

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.bean.MediaType
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.util.postDelayed
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.mall.R
import com.ixlalor.mall.databinding.SplashLayoutBinding
import com.ixlalor.mall.network.response.ActionResponse
import com.ixlalor.mall.network.response.OpenScreenContentResponse
import com.ixlalor.mall.store.adapter.CategoryAdapter
import com.ixlalor.mall.view.MainActivity
import com.ixlalor.mall.view.SplashViewAnimationController
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import io.screen.adapter.ScreenConfig
import java.io.File
import java.math.BigDecimal

/**
 * As a singleton, this state lives for the whole process rather than one activity, so the splash
 * can appear at most once per process.
 */
object SplashLogicHelper {

    /**
     * Cleared by the first onCreate; every later onCreate only resets the background and sends the
     * end event.
     */
    private var isFirstLaunch = true
    /**
     * Set in onCreate and nulled in onDestroy; helpers read the window and resources through it,
     * so they do nothing once it is null.
     */
    private var currentActivity: AppCompatActivity? = null
    private val animationController = SplashViewAnimationController()
    private var currentBinding: SplashLayoutBinding? = null
    /**
     * Captured in prepareSplashView before the overlay changes any flags. setImmersiveFlags and
     * finishSplash build on this value, not on the current flags, so the flags added by
     * setTransparentBars are dropped at those points.
     */
    private var savedSystemUiVisibility: Int = 0
    /**
     * Holds at most one running timer, because bindActionButton cancels the old one before storing
     * a new one.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Routes the end of the category animation into finishSplash; it is attached in
     * checkCategoryAndFinish and detached in onDestroy.
     */
    private val animationListener: SplashViewAnimationController.ISplashAnimationListener =
        object : SplashViewAnimationController.ISplashAnimationListener {
            override fun onBannerShow() {}
            override fun onAnimationFinish() {
                finishSplash()
            }
        }

    /**
     * Returns null before the first prepareSplashView and after onDestroy, which is why every
     * caller uses safe calls.
     */
    fun getBinding() = currentBinding

    /**
     * previewTime is in seconds. The countdown starts whether or not there is an action. The goto
     * button is shown only when the action has both a non-empty uri and non-empty text.
     */
    private fun bindActionButton(
        activity: AppCompatActivity,
        response: OpenScreenContentResponse?,
        bitmap: Bitmap?,
        previewTime: Int
    ) {
        // Cancelling first means a repeated call, such as a second status-2 callback, cannot leave
        // two timers updating the skip text and each finishing the splash.
        countDownTimer?.cancel()
        val timer = createCountDownTimer(activity, previewTime)
        countDownTimer = timer
        timer.start()
        if (response?.actionResponse?.uri?.isNotEmpty() == true) {
            if (response?.actionResponse?.text?.isNotEmpty() == true) {
                currentBinding?.gotoTextView?.visibility = View.VISIBLE
                currentBinding?.gotoTextView?.text = response?.actionResponse!!.text
                if (BitmapUtils.isLightBitmap(bitmap)) {
                    currentBinding?.gotoTextView?.setBackgroundResource(R.drawable.shape_goto_btn_light)
                    activity.resources?.let {
                        getBinding()?.gotoTextView?.setTextColor(it.getColor(R.color.color_d9000000, activity.theme))
                    }
                } else {
                    currentBinding?.gotoTextView?.setBackgroundResource(R.drawable.shape_goto_btn_black)
                    activity.resources?.let {
                        getBinding()?.gotoTextView?.setTextColor(it.getColor(R.color.color_d9ffffff, activity.theme))
                    }
                }
                // A server fontColor overrides the light or dark text color picked above. A null
                // value becomes an empty string, and an empty or malformed string makes parseColor
                // throw, so the catch keeps the earlier color.
                try {
                    val parseColor: Int = Color.parseColor(response?.actionResponse!!.fontColor ?: "")
                    currentBinding?.gotoTextView?.setTextColor(parseColor)
                } catch (ignore: Exception) {
                }
                // Unlike taps on rootFrame and backgroundImage, this tap runs the action without
                // sending the click event.
                currentBinding?.gotoTextView?.setOnClickListener {
                    handleActionClick(response, it)
                }
            }
        }
    }

    private fun handleActionClick(
        response: OpenScreenContentResponse?,
        view: View
    ) {
        performAction(response?.actionResponse)
    }

    /**
     * Runs 100 ms after the countdown reaches zero. It animates the overlay toward
     * CategoryAdapter's target view only when the target view, the target data and a non-empty
     * category list all exist. Otherwise it finishes at once, and in the animated case
     * finishSplash is reached through the listener.
     */
    private fun checkCategoryAndFinish() {
        // The listener is set before branching, so the animation's end is sure to reach
        // finishSplash.
        animationController.setAnimationListener(animationListener)
        if (CategoryAdapter.animationTargetView == null || CategoryAdapter.animationTargetData == null) {
            finishSplash()
        } else if (CategoryAdapter.categoryList.isNullOrEmpty()) {
            finishSplash()
        } else {
            currentBinding?.let {
                animationController.startAnimation(it.root, CategoryAdapter.animationTargetView!!)
            }
        }
    }

    /**
     * Moves the stored index to the next entry and wraps at the end. In a 3-item list, index 0
     * becomes 1 and index 2 becomes 0. Saving it means the next launch starts from that entry.
     */
    private fun advanceSplashIndex(index: Int) {
        var idx = index + 1
        // The cached info and its list must be non-null here, as the !! throws otherwise.
        SplashDataHelper.instance.getSplashInfo()?.openScreenContentList!!.also {
            if (idx >= it.size) {
                idx = 0
            }
        }
        SplashDataHelper.instance.setSplashIndex(idx)
        SplashDataHelper.instance.saveSplashIndex()
    }


    /**
     * Must run before the Glide load or playVideo, because both of them write into currentBinding.
     * It flags the splash as showing, saves the system UI flags, inflates the layout and attaches
     * it. It then makes the bars transparent and wires the click targets.
     */
    private fun prepareSplashView(response: OpenScreenContentResponse) {
        CategoryAdapter.isSplashShowing = true
        val decorView: View? = currentActivity?.window?.decorView
        val rootView: FrameLayout? =
            decorView?.findViewById<View>(android.R.id.content) as FrameLayout?

        savedSystemUiVisibility = decorView?.systemUiVisibility?:0

        // Inflated without a parent; it is attached to the content frame further down.
        currentBinding = DataBindingUtil.inflate(LayoutInflater.from(currentActivity), R.layout.splash_layout, null, false)
        // A scale of 0 means no scaling. Resetting the scale to 0 afterwards makes the scaling
        // happen on one call only. For example, with density 3.0 and scale 0.9, bg_splash would be
        // resolved at density 2.7.
        if (ScreenConfig.densityScale != 0f) {
            // 临时按缩放后的密度加载背景图，加载完成后恢复原密度
            currentActivity?.resources?.let { resources ->
                val density = resources.displayMetrics.density
                val scaledDensity = resources.displayMetrics.scaledDensity
                val densityDpi = resources.displayMetrics.densityDpi
                resources.displayMetrics.density = resources.displayMetrics.density * ScreenConfig.densityScale
                resources.displayMetrics.scaledDensity =
                    resources.displayMetrics.scaledDensity * ScreenConfig.densityScale
                resources.displayMetrics.densityDpi =
                    (resources.displayMetrics.densityDpi * ScreenConfig.densityScale).toInt()

                val oldDensityDpi = resources.configuration.densityDpi
                val oldScreenWidthDp = resources.configuration.screenWidthDp
                resources.configuration.densityDpi =
                    (resources.configuration.densityDpi * ScreenConfig.densityScale).toInt()
                resources.configuration.screenWidthDp =
                    (resources.configuration.screenWidthDp * ScreenConfig.densityScale).toInt()
                resources.updateConfiguration(resources.configuration, resources.displayMetrics)
                val dr: Drawable = resources.getDrawable(R.drawable.bg_splash, currentActivity?.theme)
                getBinding()?.splashLogo?.setBackgroundDrawable(dr)

                // Both the display metrics and the configuration must be put back before the
                // second updateConfiguration call; otherwise the rest of the app keeps the scaled
                // density.
                resources.displayMetrics.density = density
                resources.displayMetrics.scaledDensity = scaledDensity
                resources.displayMetrics.densityDpi = densityDpi

                resources.configuration.densityDpi = oldDensityDpi
                resources.configuration.screenWidthDp = oldScreenWidthDp
                resources.updateConfiguration(resources.configuration, resources.displayMetrics)
                ScreenConfig.densityScale = 0f
            }
        }
        val container: View? = currentBinding?.root
        // The large translationZ draws the overlay above the other children of the content frame.
        container?.translationZ = 10000f
        rootView?.addView(container)
        setTransparentBars(currentActivity?.window)
        bindClickListeners(response)
    }

    /**
     * Counts down previewTime seconds, ticking once per second. The shown count rounds up: 2999 ms
     * left shows 3s and 999 ms shows 1s.
     */
    private fun createCountDownTimer(activity: AppCompatActivity, previewTime: Int): CountDownTimer {
        // The skip view is captured when the timer is created, so the timer keeps writing to that
        // view even if currentBinding later changes.
        var skipTextView = currentBinding?.skipTextView
        return object : CountDownTimer(previewTime * 1000L, 1000) {
            override fun onFinish() {
                skipTextView?.text = "${activity.getString(R.string.str_splash_skip)}(0s)"
                // "(0s)" stays visible for 100 ms before the finish or animation check runs.
                100L.postDelayed {
                    checkCategoryAndFinish()
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                val count: Long = millisUntilFinished / 1000L + 1L
                skipTextView?.text = "${activity.getString(R.string.str_splash_skip)}(${count}s)"
            }
        }
    }

    /**
     * The countdown is cancelled first, so it cannot start the finish animation while the action
     * runs. The overlay then stays for 1 s before finishSplash. If the activity is null, only the
     * cancel happens.
     */
    private fun performAction(action: ActionResponse?) {
        countDownTimer?.cancel()
        currentActivity?.let {
            ActionResponse.createActionCallback(action, it).invoke()
            1000L.postDelayed {
                finishSplash()
            }
        }
    }

    /**
     * rootFrame and backgroundImage both run the action and send the click event; the skip text
     * only ends the splash.
     */
    private fun bindClickListeners(response: OpenScreenContentResponse?) {
        currentBinding?.rootFrame?.setOnClickListener {
            onContentClick(response, it)
        }

        currentBinding?.backgroundImage?.setOnClickListener {
            onPreviewClick(response,it)
        }

        currentBinding?.skipTextView?.setOnClickListener {
            onSkipClick(it)
        }
    }

    /**
     * Ends the splash at once, with no action and no click event.
     */
    private fun onSkipClick(view: View?) {
        finishSplash()
    }


    private fun onContentClick(
        content: OpenScreenContentResponse?,
        view: View
    ) {
        performAction(content?.actionResponse)
        trackSplashClick(content)
    }

    private fun onPreviewClick(
        content: OpenScreenContentResponse?,
        view: View
    ) {
        performAction(content?.actionResponse)
        trackSplashClick(content)
    }

    /**
     * 初始化并播放开屏视频
     */
    private fun playVideo(response: OpenScreenContentResponse,videoFile: File) {
        // The video plays muted from the local file. The player, skip text and root frame stay
        // hidden until the status callback reports 2.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_MATCH_FULL)
        val videoUrl = "file://" + videoFile.absolutePath

        currentBinding?.videoPlayer?.mNotReleaseWhenComplete = true

        GSYVideoManager.instance().setNeedMute(true)
        currentBinding?.videoPlayer?.setUp(videoUrl, false, "")

        // Status 2 reveals the video and starts a countdown the length of the video, and status 7
        // ends the splash; other statuses are ignored.
        currentBinding?.videoPlayer?.setVideoStatusCallback {
            when (it) {
                2 -> {
                    setImmersiveFlags()
                    getBinding()?.splashLogo?.visibility = View.GONE
                    getBinding()?.videoPlayer?.visibility = View.VISIBLE
                    getBinding()?.rootFrame?.visibility = View.VISIBLE
                    getBinding()?.skipTextView?.visibility = View.VISIBLE
                    val totalTime = getBinding()?.videoPlayer?.duration ?: 0
                    // Dividing by 1000 always gives an exact result, so divide without a scale
                    // cannot throw. For example, 5940 ms gives 5.94, which rounds to 5.9 and then
                    // truncates to 5 s. 5960 ms rounds to 6.0 and gives 6 s, and a 0 duration
                    // gives a 0 s timer that finishes at once.
                    val bigDecimal = BigDecimal(totalTime).divide(BigDecimal(1000.toString()))
                    val showTime = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP)
                    val previewTime = showTime.toInt()
                    currentActivity?.let {
                        bindActionButton(it, response, null, previewTime)
                    }
                }
                7 -> {
                    finishSplash()
                }
            }
        }

        currentBinding?.videoPlayer?.startPlayLogic()
    }

    /**
     * 结束开屏页
     */
    private fun finishSplash() {
        // Can be reached from several paths. The timer is cancelled and nulled so a pending
        // countdown cannot call it again.
        CategoryAdapter.isSplashShowing = false
        countDownTimer?.cancel()
        countDownTimer = null
        val decorView: View? = currentActivity?.window?.decorView
        // Restores the flags saved before the overlay, adding a light navigation bar.
        decorView?.systemUiVisibility = savedSystemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        // The binding itself is not nulled here, so the getBinding calls below still reach its
        // views to drop their images and backgrounds.
        currentBinding?.let { binding ->
            decorView?.let {
                val rootView: FrameLayout? =
                    it.findViewById<View>(android.R.id.content) as FrameLayout?
                rootView?.removeView(binding.root)
            }
            binding.videoPlayer?.onVideoPause()
            binding.videoPlayer?.release()
        }
        animationController.release()
        getBinding()?.backgroundImage?.setImageBitmap(null)
        getBinding()?.backgroundImage?.setBackgroundResource(0)
        getBinding()?.splashLogo?.setBackgroundResource(0)
        getBinding()?.gotoTextView?.setBackgroundResource(0)
        clearBackgroundAndNotify()
    }

    /**
     * 页面点击事件Log 上报
     */
    private fun trackSplashClick(content: OpenScreenContentResponse?) {
        // The title is "img+" followed by the media URL for videos as well as images; with no URL
        // it is just "img+".
        val value: String? = content?.media?.mediaUrl
        AnalyticsHelper.onEvent(
            "Screen_opening_click",
            mapOf(
                "current_screen" to "Home",
                "title" to "img+${value ?: ""}"
            )
        )
    }

    /**
     * 获取服务器开屏内容
     */
    private fun requestSplashFromNet() {
        // Once the request completes, the refreshed cached info is handed to handleSplashInfo.
        SplashDataHelper.instance.requestSplashInfo {
            SplashDataHelper.instance.handleSplashInfo(SplashDataHelper.instance.getSplashInfo())
        }
    }

    private fun setImmersiveFlags() {
        // Only on API levels above M. The new flags are built on the saved flags, so the layout,
        // hide-navigation and light-status flags set by setTransparentBars are replaced.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            currentActivity?.window?.decorView?.systemUiVisibility = savedSystemUiVisibility or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    /**
     * Unlike setImmersiveFlags, this adds its flags to the window's current visibility.
     */
    private fun setTransparentBars(window: Window?) {
        if (window != null) {
            val decorView = window.decorView
            val visibility: Int = decorView.systemUiVisibility
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility = visibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    /**
     * Called wherever the splash is skipped or ended, including from finishSplash. It paints the
     * decor view white and posts "rx_event_splash_end" with an empty payload.
     */
    private fun clearBackgroundAndNotify() {
        val decorViewObj: View? = currentActivity?.window?.decorView
        val backGroundObj = ColorDrawable(ResourcesUtils.getColor(R.color.white))
        decorViewObj?.background = backGroundObj
        RxBus.get().sendEvent("rx_event_splash_end", Any())
    }

    /**
     * 开屏页确认是否显示
     */
    fun onCreate(activity: MainActivity) {
        // The activity is stored before the first-launch check, so later calls still refresh it.
        currentActivity = activity
        if (!isFirstLaunch) {
            clearBackgroundAndNotify()
            return
        }
        isFirstLaunch = false
        val response = SplashDataHelper.instance.getCurrentSplashContent()
        if (response != null) {
            // When the helper says to skip, nothing is shown, but the cached info is still
            // refreshed.
            if (SplashDataHelper.instance.shouldSkipSplash()) {
                requestSplashFromNet()
                clearBackgroundAndNotify()
            } else {
                val mediaType: String? = response.media?.mediaType
                val currentOffset = SplashDataHelper.instance.getSplashIndex()
                if (mediaType == MediaType.IMAGE.type) {
                    // With no local image yet, a download is started and the splash ends now
                    // without being shown.
                    if (response.imageLocalPath.isNullOrEmpty()) {
                        SplashDataHelper.instance.downloadSplashImage(response)
                        clearBackgroundAndNotify()
                    } else {
                        prepareSplashView(response)
                        Glide.with(activity)
                            .asBitmap()
                            .load(Uri.parse(response.imageLocalPath))
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onLoadCleared(placeholder: Drawable?) {}
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                    getBinding()?.splashLogo?.visibility = View.GONE
                                    getBinding()?.backgroundImage?.visibility = View.VISIBLE
                                    getBinding()?.backgroundImage?.setImageBitmap(resource)
                                    setImmersiveFlags()
                                    // A missing previewTime defaults to 3 seconds, and the skip
                                    // text is set before the countdown's first tick.
                                    val previewTime = response.previewTime ?: 3
                                    getBinding()?.skipTextView?.text = "${activity.getString(R.string.str_splash_skip)}(${previewTime}s)"
                                    getBinding()?.skipTextView?.visibility = View.VISIBLE
                                    bindActionButton(activity, response,resource, previewTime)
                                }
                            })
                        // The index moves on as soon as the load is queued, not when it succeeds.
                        advanceSplashIndex(currentOffset)
                    }
                } else if (mediaType == MediaType.VIDEO.type) {
                    // A null path becomes File(""), whose isFile is false, so that entry takes the
                    // download branch.
                    val videoFile = File(response.videoLocalPath ?: "")
                    if (!videoFile.isFile) {
                        val videoUrl = response.media?.mediaUrl.orEmpty()
                        SplashDataHelper.instance.downloadSplashVideo(videoUrl,response)
                        clearBackgroundAndNotify()
                    } else {
                        prepareSplashView(response)
                        playVideo(response, videoFile)
                        advanceSplashIndex(currentOffset)
                    }
                }
                // After an image or video is shown, the cached info is refreshed from the network.
                requestSplashFromNet()
            }
        } else {
            clearBackgroundAndNotify()
            requestSplashFromNet()
        }
    }

    /**
     * Stops the timer and player and drops the activity and binding references. isFirstLaunch
     * stays false, so a recreated MainActivity shows no splash.
     */
    fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        currentBinding?.videoPlayer?.onVideoPause()
        currentBinding?.videoPlayer?.release()
        currentActivity = null
        currentBinding = null
        animationController.setAnimationListener(null)
    }
}

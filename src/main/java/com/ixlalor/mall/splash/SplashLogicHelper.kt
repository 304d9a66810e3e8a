/*
 * Runs an ad splash screen on top of an AppCompatActivity. showSplash checks the gates and
 * overlays an inflated layout on the content view. It then asks SplashDataHelper for the splash
 * info and shows either a cached local image through Glide or a downloaded local video, followed
 * by a countdown. Subclasses supply openAction, onSplashFinished and skipSplash: countdown end,
 * skip taps and load failures lead to these, and dismissSplash tears the overlay down. binding,
 * countDownTimer and savedSystemUiVisibility are shared across methods. initSplashView must run
 * before any media is shown, because every view call goes through the nullable binding.
 */
package com.ixlalor.mall.splash

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.bean.MediaType
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.base.core.util.postDelayed
import com.heytap.store.platform.imageloader.ImageLoader
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.mall.network.response.ActionResponse
import com.ixlalor.mall.network.response.OpenScreenContentResponse
import com.ixlalor.mall.sdk.R
import com.ixlalor.mall.sdk.databinding.SplashLayoutBinding
import com.ixlalor.mall.store.adapter.CategoryAdapter
import com.ixlalor.mall.util.BitmapUtils
import com.ixlalor.mall.util.RegionHelper
import com.ixlalor.mall.util.SplashBootPageHelper
import com.ixlalor.mall.util.SplashDataHelper
import com.ixlalor.mall.view.SplashViewAnimationController
import com.ixlalor.store.global.ConfigManager
import com.ixlalor.store.view.VideoTextureView
import io.screen.adapter.ScreenConfig
import java.io.File
import java.lang.ref.WeakReference
import java.math.BigDecimal

/**
 * Holds the activity only through a weak reference. As a LifecycleObserver, its ON_DESTROY handler
 * onDestroy runs once the observer is added to a lifecycle.
 */
abstract class SplashLogicHelper(
    weakReference: WeakReference<out AppCompatActivity>
) : LifecycleObserver {

    /**
     * Every use calls get() again and handles null, so nothing here keeps a destroyed activity
     * alive.
     */
    protected val activityRef: WeakReference<out AppCompatActivity> = weakReference

    /**
     * This is non-null only after initSplashView inflated the layout, and until onDestroy clears
     * it. All view access uses safe calls, so work after destroy or before inflation does nothing.
     */
    var binding: SplashLayoutBinding? = null
        private set
    /**
     * These are the decor view's system UI flags captured in initSplashView before the splash
     * changed them. applyFullscreenFlags builds on them, and dismissSplash restores them. The
     * value stays 0 if no decor view was present.
     */
    private var savedSystemUiVisibility = 0
    /**
     * showAdContent sets this. Click handlers cancel it so a tap doesn't also trigger
     * onSplashFinished, and onDestroy cancels and clears it.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * This is set only on the image path. customTarget is the Glide target whose onResourceReady
     * shows the bitmap and starts the countdown.
     */
    var requestManager: RequestManager? = null
    var customTarget: CustomTarget<Bitmap>? = null
    /**
     * onDestroy clears its listener, and dismissSplash resets its cache.
     */
    val animationController = SplashViewAnimationController()

    /** Whether we should display the ad splash. */
    var shouldShowAd = true
        /**
         * This flips to false on the first pass that finds a region chosen, so any later
         * showSplash call goes straight to endSplash.
         */
        private set

    /**
     * Shows the splash screen if conditions are right.
     */
    fun showSplash() {
        Log.d(
            "----SplashLogicHelper--shouldOpenAd--:" + shouldShowAd,
            "isNeedInitSplashPage---: " + SplashBootPageHelper.isNeedInitSplashPage()
        )

        // The splash needs both gates. Otherwise endSplash runs at once and nothing is inflated.
        if (shouldShowAd && SplashBootPageHelper.isNeedInitSplashPage()) {
            // Check whether the region is chosen

            val isRegionChosen = RegionHelper.getInstance().hasSelection()
            if (isRegionChosen) {
                // This is cleared before loading so that a repeated call cannot inflate and attach
                // a second overlay.
                shouldShowAd = false

                // 初始化开屏页视图
                initSplashView()
                // Load the splash from data source
                SplashDataHelper.instance.loadSplash(object : SplashDataHelper.Callback {
                    // When info is null the data is refreshed for a later launch and the splash is
                    // skipped.
                    override fun onResponse(info: OpenScreenContentResponse?) {
                        if (info != null) {
                            // Skip the ad entirely if the frequency cap has been exceeded.
                            if (SplashDataHelper.instance.isFrequencyExceeded()) {
                                fetchSplashData()
                                skipSplash()
                            } else {
                                val media = info.media

                                // Missing media gives "", which matches neither type and lands in
                                // the final skip branch.
                                val mediaType = media?.mediaType ?: ""
                                // The index of the entry being shown is read now.
                                // advanceIndexAsync moves it forward only when media is actually
                                // displayed.
                                val openIndex = SplashDataHelper.instance.getOpenIndex()

                                // Show image splash
                                if (mediaType == MediaType.IMAGE.type) {
                                    val imageLocalPath = info.imageLocalPath
                                    // When there is no cached image path, the splash is skipped
                                    // and the media is downloaded for a later launch.
                                    if (imageLocalPath != null && imageLocalPath.isNotEmpty()) {
                                        // 绑定点击事件
                                        bindClickListeners(info)

                                        // This return leaves onResponse entirely, so a finishing
                                        // activity also skips advanceIndexAsync and the trailing
                                        // fetchSplashData.
                                        val activity = activityRef.get() as AppCompatActivity?
                                        if (activity?.isFinishing == true || activity?.isDestroyed == true) {
                                            return
                                        }

                                        if (activity != null) {
                                            // 使用 glide 加载图片
                                            requestManager = Glide.with(activity)

                                            customTarget = object : CustomTarget<Bitmap>() {
                                                override fun onResourceReady(
                                                    resource: Bitmap,
                                                    transition: Transition<in Bitmap>?
                                                ) {
                                                    // Immersive flags are applied only once a bitmap
                                                    // exists, so the bars are hidden just when there is
                                                    // something to show.
                                                    applyFullscreenFlags()

                                                    // 加载成功, 显示图片
                                                    showImage(resource)

                                                    val previewTime = info.previewTime
                                                    val previewDuration: Int
                                                    // A missing previewTime falls back to a 3-second
                                                    // countdown.
                                                    previewDuration = previewTime ?: 3
                                                    showAdContent(
                                                        activity,
                                                        info,
                                                        resource,
                                                        previewDuration
                                                    )
                                                }

                                                override fun onLoadCleared(placeholder: Drawable?) {
                                                    // 不用做清理资源 Nothing to clean up.
                                                }
                                            }

                                            // If requestManager is null the builder stays null and
                                            // nothing loads. Both listener callbacks return false,
                                            // so Glide still hands a successful bitmap to
                                            // customTarget.
                                            val builder = requestManager?.asBitmap()
                                                ?.load(Uri.parse(imageLocalPath))
                                                ?.listener(object : RequestListener<Bitmap> {
                                                    override fun onResourceReady(
                                                        resource: Bitmap?,
                                                        model: Any?,
                                                        target: Target<Bitmap>?,
                                                        dataSource: DataSource?,
                                                        isFirstResource: Boolean
                                                    ): Boolean {
                                                        return false
                                                    }

                                                    override fun onLoadFailed(
                                                        e: GlideException?,
                                                        model: Any?,
                                                        target: Target<Bitmap>?,
                                                        isFirstResource: Boolean
                                                    ): Boolean {
                                                        // The load failure is reported to the shared
                                                        // image-loader listener. The splash is then skipped,
                                                        // since no countdown starts for this ad.
                                                        val imageLoadListener =
                                                            ImageLoader.getImageLoaderListener()
                                                        imageLoadListener?.onFailure(
                                                            e,
                                                            info.imageLocalPath
                                                                ?: ""
                                                        )
                                                        // A failed load starts no countdown, so the subclass
                                                        // is told to skip. Otherwise the overlay would stay
                                                        // up.
                                                        skipSplash()
                                                        return false
                                                    }
                                                })
                                            val target = customTarget
                                            if (target != null && builder != null) {
                                                builder.into(target)
                                            }
                                        }

                                        // The index advances as soon as the load is queued,
                                        // without waiting for the bitmap, and even when the
                                        // activity reference was null.
                                        advanceIndexAsync(openIndex)
                                    } else {
                                        // Skip the ad entirely if the image data hasn't been downloaded
                                        skipSplash()

                                        SplashDataHelper.instance.downloadMedia(info)
                                    }

                                } else if (mediaType == MediaType.VIDEO.type) {
                                    // A null path becomes File(""), which is not a file, so it
                                    // takes the download-and-skip branch.
                                    val videoMediaPath = info.videoLocalPath ?: ""

                                    val videoPlayFile = File(videoMediaPath)
                                    if (!videoPlayFile.isFile) {
                                        // Skip the ad entirely if the video file hasn't been downloaded
                                        skipSplash()
                                        // The video is fetched by its media URL, or "" when
                                        // absent, for a later launch while this one is skipped.
                                        SplashDataHelper.instance.downloadVideo(
                                            info.media?.mediaUrl ?: "",
                                            info
                                        )
                                    } else {
                                        bindClickListeners(info)

                                        // Start playing the video splash
                                        playVideo(info, videoPlayFile)

                                        advanceIndexAsync(openIndex)
                                    }
                                } else {
                                    // Skip the ad if it's neither an image nor a video
                                    skipSplash()
                                }
                                // 加载接口, 获取开屏页数据
                                fetchSplashData()
                            }

                        } else {
                            // 加载接口, 获取开屏页数据
                            fetchSplashData()
                            skipSplash()
                        }
                    }
                })

            } else {
                // With no region chosen the splash is never inflated, and endSplash finishes the
                // start-up path.
                endSplash()
            }
        } else {
            endSplash()
        }
    }

    /**
     * Plays a splash video from the given downloaded file.
     */
    private fun playVideo(response: OpenScreenContentResponse, videoPlayFile: File) {
        val videoPath = "file://" + videoPlayFile.absolutePath
        // The listener reacts only to event code 16. Only then does it hide the placeholder,
        // reveal the video, click area and skip text, and start the countdown.
        binding?.videoView?.setVideoPlayerListener(object : VideoTextureView.VideoPlayerListener {
            override fun onPlayEvent(code: Int) {
                if (code == 16) {

                    ConfigManager.init()
                    applyFullscreenFlags()

                    binding?.placeholderImage?.visibility = View.GONE
                    binding?.videoView?.visibility = View.VISIBLE
                    binding?.adClickView?.visibility = View.VISIBLE
                    binding?.skipText?.visibility = View.VISIBLE

                    // The duration is in milliseconds and is 0 when unknown, which yields a
                    // 0-second countdown.
                    val duration = binding?.videoView?.getDuration() ?: 0L
                    // For example, 4650 ms becomes 4.65, rounds half-up to 4.7 at one decimal, and
                    // toInt truncates that to 4 seconds.
                    val second = BigDecimal(duration).divide(BigDecimal(1000))
                        .setScale(1, BigDecimal.ROUND_HALF_UP).toInt()

                    val activity = activityRef.get() as AppCompatActivity?
                    if (activity != null) {
                        // For video no preview bitmap is passed, so the goto-button styling gets
                        // null.
                        showAdContent(activity, response, null, second)
                    }
                }
            }
        })
        // The listener is registered before the path is set and play starts, so the event code
        // reaches it. Playback is always muted.
        binding?.videoView?.setVideoPath(videoPath)
        binding?.videoView?.mute()
        binding?.videoView?.play()
    }

    /**
     * Fetches the latest splash info and media from the data source.
     */
    private fun fetchSplashData() {
        // Media downloads run inside the request callback, so they use the freshly fetched splash
        // info rather than the stale copy.
        SplashDataHelper.instance.requestSplashInfo {
            SplashDataHelper.instance.downloadAllMedia(SplashDataHelper.instance.getSplashInfo())
        }
    }

    /**
     * Applies fullscreen and immersive system UI flags to the window.
     */
    private fun applyFullscreenFlags() {
        // The flags are built from savedSystemUiVisibility rather than the current flags, so flags
        // added by makeWindowTransparent, such as the light status bar, are dropped unless they
        // were already saved.
        val decorView =
            (activityRef.get() as AppCompatActivity?)?.window?.decorView
        decorView?.systemUiVisibility =
            (savedSystemUiVisibility
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    /**
     * Sets the status bar and navigation bar to transparent with immersive flags.
     */
    private fun makeWindowTransparent(window: Window?) {
        if (window == null) {
            return
        }
        // Unlike applyFullscreenFlags, this ORs onto the window's current flags and also makes
        // both bars transparent.
        val visibility = window.decorView.systemUiVisibility
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = (
                visibility
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_IMMERSIVE
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                )
    }

    /**
     * Creates a countdown timer that updates the skip text and dismisses the splash when finished.
     */
    private fun createCountDownTimer(activity: AppCompatActivity, duration: Int): CountDownTimer {
        // The label is set to the full duration right away, so it is correct before the first tick
        // arrives.
        val skipTextView = binding?.skipText
        skipTextView?.text =
            activity.getString(com.ixlalor.app.res.R.string.str_splash_skip) + "(" + duration + "s)"
        skipTextView?.visibility = View.VISIBLE

        // The timer ticks every 1000 ms over duration seconds. It holds the activity strongly
        // until it finishes or is cancelled.
        return object : CountDownTimer(duration * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The +1 makes the label count down from the full value. With 3 s, ticks near
                // 2999, 1999 and 999 ms show 3, 2 and 1, then onFinish shows 0.
                val countdown = millisUntilFinished / 1000 + 1
                skipTextView?.text =
                    "" + activity.getString(com.ixlalor.app.res.R.string.str_splash_skip) + "(" + countdown + "s)"
            }

            override fun onFinish() {
                skipTextView?.text =
                    "" + activity.getString(com.ixlalor.app.res.R.string.str_splash_skip) + "(0s)"
                // After the 0s label is set, it waits 100 ms before handing control to the
                // subclass.
                postDelayed(100) {
                    onSplashFinished()
                }
            }
        }
    }

    /**
     * This is the shared end of every splash path, both the no-show branches and dismissSplash. It
     * restores a white decor background over the transparent window and then broadcasts
     * rx_event_splash_end.
     */
    private fun endSplash() {
        // 初始化配置
        ConfigManager.init()
        val activity = activityRef.get() as AppCompatActivity?
        activity?.let {
            it.window?.let {
                it.decorView?.background = ColorDrawable(ResourcesUtils.getColor(android.R.color.white))
            }
        }
        RxBus.get().sendEvent("rx_event_splash_end", Any())
    }

    /**
     * Initializes and displays the splash view, adding it to the activity's content view.
     */
    private fun initSplashView() {
        // Without an activity nothing is inflated, binding stays null, and all later view work
        // becomes a no-op.
        val activity = activityRef.get() as AppCompatActivity? ?: return

        // This is paired with isSplash(false) in dismissSplash.
        CategoryAdapter.isSplash(true)
        val window = activity.window
        val decorView = window?.decorView
        val content = decorView?.findViewById<View>(android.R.id.content) as FrameLayout?

        savedSystemUiVisibility = decorView?.systemUiVisibility ?: 0
        // The layout is inflated without a parent and attached to the content frame further down.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(activity), R.layout.splash_layout, null, false
        )

        val config = ScreenConfig
        // A non-zero globalDesignSize temporarily scales the display metrics and configuration and
        // pushes them with updateConfiguration. The originals are then restored and pushed again.
        // For example, density 3.0 with a factor of 0.9 becomes 2.7, and densityDpi 480 becomes
        // 432, before reverting.
        if (config.globalDesignSize != 0.0f) {
            val resources = activity.resources
            if (resources != null) {
                val originDensity = resources.displayMetrics.density
                val originScaleDensity = resources.displayMetrics.scaledDensity
                val originDpi = resources.displayMetrics.densityDpi

                val newDpi = resources.displayMetrics.density * config.globalDesignSize
                val newScaleDpi = resources.displayMetrics.scaledDensity * config.globalDesignSize
                val newDensityDpi = (resources.displayMetrics.densityDpi * config.globalDesignSize).toInt()

                resources.displayMetrics.density = newDpi
                resources.displayMetrics.scaledDensity = newScaleDpi
                resources.displayMetrics.densityDpi = newDensityDpi

                val originConfigDpi = resources.configuration.densityDpi
                val originWidthDp = resources.configuration.screenWidthDp

                resources.configuration.densityDpi =
                    (resources.configuration.densityDpi * config.globalDesignSize).toInt()
                resources.configuration.screenWidthDp =
                    (resources.configuration.screenWidthDp * config.globalDesignSize).toInt()

                resources.updateConfiguration(resources.configuration, resources.displayMetrics)

                resources.displayMetrics.density = originDensity
                resources.displayMetrics.scaledDensity = originScaleDensity
                resources.displayMetrics.densityDpi = originDpi
                resources.configuration.densityDpi = originConfigDpi
                resources.configuration.screenWidthDp = originWidthDp

                resources.updateConfiguration(resources.configuration, resources.displayMetrics)

                // Zeroing the factor means this scaling block runs at most once, until something
                // sets the value again.
                config.globalDesignSize = 0.0f
            }
        }

        val splashRootView = binding?.splashRoot
        // A large translationZ keeps the overlay drawn above the activity's other content
        // children.
        splashRootView?.translationZ = 10000f
        content?.addView(splashRootView)

        makeWindowTransparent(activity.window)
    }

    /**
     * Shows the ad content (countdown, goto button, and skip button) for the splash.
     */
    private fun showAdContent(
        activity: AppCompatActivity,
        response: OpenScreenContentResponse?,
        previewBitmap: Bitmap?,
        previewTime: Int
    ) {
        // 开启倒计时
        val timer = createCountDownTimer(activity, previewTime)
        // The timer is stored so the click listeners and onDestroy can cancel it.
        countDownTimer = timer
        timer.start()

        // 立即前往 是否可以点击
        val uri = response?.actionResponse?.uri
        // The goto button becomes visible only when the action has both a non-empty uri and
        // non-empty text. Otherwise it keeps its layout visibility.
        if (response != null && uri != null && uri.isNotEmpty()) {
            val text = response.actionResponse.text
            if (text != null && text.isNotEmpty()) {
                binding?.gotoButton?.visibility = View.VISIBLE
                binding?.gotoButton?.text = response.actionResponse.text

                // 根据图片设置立即前往按钮的样式
                if (BitmapUtils.isDarkBitmap(previewBitmap)) {
                    binding?.gotoButton?.setBackgroundResource(R.drawable.shape_goto_btn_light)
                    val resources = activity.resources
                    if (resources != null) {
                        binding?.gotoButton?.setTextColor(
                            resources.getColor(
                                com.ixlalor.store.base.component.R.color.color_d9000000,
                                activity.theme
                            )
                        )
                    }
                } else {
                    binding?.gotoButton?.setBackgroundResource(R.drawable.shape_goto_btn_black)
                    val resources = activity.resources
                    if (resources != null) {
                        binding?.gotoButton?.setTextColor(
                            resources.getColor(
                                com.ixlalor.store.base.component.R.color.color_d9ffffff,
                                activity.theme
                            )
                        )
                    }
                }

                // 外部配置信息, 修改立即前往的字体颜色
                try {
                    // The configured font color overrides the theme color. A null or malformed
                    // value makes parseColor throw, which is caught, so the theme color set above
                    // stays.
                    val fontColor = response.actionResponse.fontColor
                    val parseColor = Color.parseColor(fontColor ?: "")
                    binding?.gotoButton?.setTextColor(parseColor)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // This cancels the countdown so onSplashFinished does not also fire. Unlike the
                // ad-area clicks, it records no click event.
                binding?.gotoButton?.setOnClickListener {
                    timer.cancel()
                    performAction(response.actionResponse)
                }
            }
        }
    }

    /**
     * Abstract method for handling open screen action.
     */
    abstract fun openAction(actionResponse: ActionResponse?)

    /**
     * Called when the splash countdown has finished.
     */
    abstract fun onSplashFinished()

    /**
     * Skips the splash.
     */
    abstract fun skipSplash()

    /**
     * Executes an action triggered by the splash.
     */
    private fun performAction(actionResponse: ActionResponse?) {
        // This is the single route from splash clicks to the subclass's openAction.
        openAction(actionResponse)
    }

    /**
     * Sets up click listeners for the ad area, image view and skip button.
     */
    private fun bindClickListeners(response: OpenScreenContentResponse?) {
        // Ad-area and image taps cancel any running countdown, open the action and record the
        // click. The countdown is null if the tap comes before it started, and then nothing is
        // cancelled.
        binding?.adClickView?.setOnClickListener {
            countDownTimer?.cancel()
            performAction(response?.actionResponse)
            trackOpenEvent(response)
        }

        binding?.splashImage?.setOnClickListener {
            countDownTimer?.cancel()
            performAction(response?.actionResponse)
            trackOpenEvent(response)
        }

        // A skip tap cancels the countdown first so the subclass sees only skipSplash, not
        // onSplashFinished as well.
        binding?.skipText?.setOnClickListener {
            countDownTimer?.cancel()
            skipSplash()
        }

    }

    /**
     * Reports a click on the splash ad.
     */
    private fun trackOpenEvent(response: OpenScreenContentResponse?) {
        // The reported title is "img+" followed by the media URL, or just "img+" without one, and
        // video clicks are reported with the same prefix.
        val builder = StringBuilder("img+")
        AnalyticsHelper.onEvent(
            "Screen_opening_click",
            mapOf(
                "current_screen" to "Home",
                "title" to builder.append(response?.media?.mediaUrl ?: "").toString()
            )
        )
    }

    /**
     * Displays a bitmap image on the splash image view.
     */
    open fun showImage(bitmap: Bitmap) {
        // The image path initialises ConfigManager here before revealing the bitmap, as the video
        // path does on its start event.
        ConfigManager.init()
        binding?.placeholderImage?.visibility = View.GONE
        binding?.splashImage?.visibility = View.VISIBLE
        binding?.splashImage?.setImageBitmap(bitmap)
    }

    /**
     * Asynchronously advances the open index to the next resource (image/video).
     */
    private fun advanceIndexAsync(openIndex: Int) {
        // This runs off the main thread. For example, with 3 entries, index 2 advances to 3 and
        // wraps to 0. The show count it increments is what isFrequencyExceeded checks on later
        // launches.
        doAsync {
            var openIndexNew = openIndex
            openIndexNew++
            if (openIndexNew >= SplashDataHelper.instance.getSplashInfo()?.openScreenContentList!!.size) {
                openIndexNew = 0
            }
            SplashDataHelper.instance.saveOpenIndex(openIndexNew)
            SplashDataHelper.instance.incrementShowCount()
        }
    }

    /** Cleanup on activity destruction. Cleans up animation details and references. */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Clearing binding first turns any late timer, Glide or player callbacks into no-ops on
        // views.
        binding = null
        countDownTimer?.cancel()
        countDownTimer = null
        animationController.listener = null
    }

    /**
     * 关闭ad
     */
    fun dismissSplash() {

        // This undoes the isSplash(true) set in initSplashView.
        CategoryAdapter.isSplash(false)

        val delegate = activityRef.get() as AppCompatActivity?
        val window = delegate?.window
        val decorView = window?.decorView
        // This restores the flags saved before the splash and adds the light navigation bar.
        decorView?.systemUiVisibility =
            (savedSystemUiVisibility
                    or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
        // 删除 广告图层
        binding?.let { splashBinding ->
            decorView?.let {
                // The overlay is removed from the same content frame it was added to, and the
                // video player is released with it.
                val content =
                    decorView.findViewById<View>(android.R.id.content) as FrameLayout?
                content?.removeView(splashBinding.splashRoot)
            }

            // 关闭视频播放
            splashBinding.videoView.release()
        }
        // 释放图片资源
        animationController.resetCache()
        // These run after removal and drop the bitmap and background references from the detached
        // views.
        binding?.splashImage?.setImageBitmap(null)
        binding?.splashImage?.setBackgroundResource(0)
        binding?.placeholderImage?.setBackgroundResource(0)
        binding?.gotoButton?.setBackgroundResource(0)

        // This finishes through the same path as the no-show cases, restoring the white background
        // and broadcasting the end event.
        endSplash()
    }

}

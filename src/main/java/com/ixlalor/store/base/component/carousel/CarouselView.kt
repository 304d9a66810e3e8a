/*
 * Shows an auto-looping image banner for one CarouselEntity and tints an external refresh header
 * to match the visible page. setData binds the entity, then builds the banner's adapter, loop
 * interval and indicator. Page selection and updateRefreshHeaderBackground both load the current
 * page's image with Glide and pass the bitmap to applyBlurredBackground. That method blurs a thin
 * top strip off the main thread, then sets it as refreshLayout's background and picks a readable
 * hint color. Scrolling is started and stopped by setBannerState, or by a bus event received while
 * the view is attached to a window.
 */
package com.ixlalor.store.base.component.carousel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.platform.imageloader.ImageLoader
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.LogUtils
import com.ixlalor.mall.util.BitmapUtils
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.CarouselLayoutBinding
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.util.BannerUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class CarouselView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null,
    def: Int = 0
) : FrameLayout(context, attr, def) {

    /**
     * The layout is inflated with attachToRoot true, so it becomes a child of this FrameLayout.
     * Its entity is what the page callbacks read items from.
     */
    private val binding: CarouselLayoutBinding

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.carousel_layout, this, true)
        // Defaults to full width and content height; a parent that adds this view with its own
        // params replaces these.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * 当前 Carousel 轮播图的类型
     */
    var carouselType = 1
    /**
     * Read-only view of carouselType, which setData overwrites from the entity.
     */
    val type: Int
        get() = carouselType

    /**
     * An outside view whose background and tv_hint color follow the current banner image. When it
     * is null, every tinting step is skipped.
     */
    var refreshLayout: View? = null
    /**
     * Called on each page selection with that item's isImmersiveMode flag, or false when the item
     * is missing.
     */
    var callback: ((Boolean) -> Unit)? = null

    /**
     * Holds the bus subscription from onAttachedToWindow until onDetachedFromWindow disposes it.
     */
    private var disposable: Disposable? = null

    override fun onAttachedToWindow() {
        // A fresh subscription is made on every attach, so bus events only reach this view while
        // it is in a window.
        super.onAttachedToWindow()
        // 注册主页启动完成的事件 开始滚动轮播图
        disposable = RxBus.get().receiveEvent("main_activity_start", Any::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { event ->
                binding.banner.apply {
                    // Only a Boolean true starts scrolling; false or any other payload stops it.
                    if (event is Boolean && event) {
                        // Starts about one second after the event rather than immediately.
                        postDelayed(
                            {
                                start()
                            }, 1000
                        )
                    } else {
                        // Drops pending posted callbacks, including a delayed start() that has not
                        // run yet, so the stop is not undone a second later.
                        handler.removeCallbacksAndMessages(null)
                        stop()
                    }
                }
            }
            .subscribe({ }, { e -> e.printStackTrace() })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Null when the view was never attached, in which case nothing is disposed.
        disposable?.dispose()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Android calls onFinishInflate after this view is inflated from XML, and the page
        // listener is registered at that point.
        initBanner()
    }

    private fun initBanner() {
        // Any exception is only logged, leaving the banner without the page listener.
        try {
            binding.banner.apply {
                addOnPageChangeListener(object : OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {

                    }

                    // The position is looked up with getOrNull, so a missing entity or
                    // out-of-range index yields an empty URL instead of throwing.
                    override fun onPageSelected(position: Int) {
                        //轮播图滑动时 动态刷新背景
                        val imageUrl = binding.entity?.items?.getOrNull(position)?.imgUrl
                            ?: ""
                        // Each page selection starts a new bitmap load whose result goes to the
                        // CustomTarget below.
                        Glide.with(ContextGetterUtils.getContext())
                            .asBitmap()
                            .load(Uri.parse(imageUrl))
                            .listener(object : RequestListener<Bitmap> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Bitmap>?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // Reports the failure with the URL if a global failure
                                    // listener is set. Returning false lets Glide still call the
                                    // target's onLoadFailed.
                                    ImageLoader.failureListener?.onFailure(e, imageUrl)
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Bitmap?,
                                    model: Any?,
                                    target: Target<Bitmap>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // Returning false lets Glide deliver the bitmap to the target.
                                    return false
                                }

                            }).into(object : CustomTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    // Blurring and tinting continue asynchronously from here.
                                    applyBlurredBackground(resource)
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {

                                }

                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    // Fallback when the image cannot load: a plain white header
                                    // with the default hint color.
                                    refreshLayout?.setBackgroundColor(
                                        Color.WHITE
                                    )
                                    refreshLayout?.findViewById<TextView>(R.id.tv_hint)?.setTextColor(
                                        resources.getColor(
                                            com.heytap.store.base.widget.R.color.color_refresh_hint, context.theme
                                        )
                                    )
                                }
                            })
                        // Runs right after the load is started, without waiting for the image.
                        callback?.invoke(
                            binding.entity?.items?.getOrNull(position)?.isImmersiveMode ?: false
                        )
                    }

                    override fun onPageScrollStateChanged(state: Int) {

                    }
                })
            }
        } catch (e: Exception) {
            LogUtils.d(TAG, "初始化Banner失败: ${e.message}")
        }
    }

    /**
     * Same start and stop behavior as the bus handler, for callers that control scrolling
     * directly.
     */
    fun setBannerState(shouldStart: Boolean) {
        try {
            binding.banner.apply {
                if (shouldStart) {
                    postDelayed(
                        {
                            start()
                        }, 1000
                    )
                } else {
                    // handler is null while the view is detached; the safe call then skips the
                    // removal and only stop() runs.
                    handler?.removeCallbacksAndMessages(null)
                    stop()
                }
            }
        } catch (e: Exception) {
            LogUtils.d(TAG, "设置Banner状态失败: ${e.message}")
        }
    }

    /**
     * The order matters: the type is stored first, then the entity is bound, so page callbacks can
     * read items before the banner gets its adapter.
     */
    fun setData(data: CarouselEntity) {
        carouselType = data.type
        binding.entity = data
        
        // 设置Banner数据和指示器
        setBannerData(data)
        
        // Applies the pending data-binding changes now instead of on the next frame.
        binding.executePendingBindings()
    }

    private fun setBannerData(data: CarouselEntity) {
        try {
            // Each call replaces the adapter and indicator. loopTime is scaled by 1000 to
            // milliseconds, so 3 becomes 3000.
            binding.banner.apply {
                // 设置适配器
                adapter = CarouselAdapter(data)

                // 设置分页时间
                setLoopTime((data.loopTime * 1000).toLong())

                // 设置自动轮播
                isAutoLoop(true)
                indicator = RectangleIndicator(context)
                val indicatorPadding = resources.getDimensionPixelOffset(R.dimen.carousel_indicator_padding)
                // Type 1 uses only the indicator padding. Other types add
                // carousel_activity_padding; for example, 8px plus 16px gives 24px.
                val bottomMargin = if (data.type == 1) {
                    indicatorPadding
                } else {
                    resources.getDimensionPixelSize(R.dimen.carousel_activity_padding) + indicatorPadding
                }
                setIndicatorMargins(IndicatorConfig.Margins(0, 0, bottomMargin, indicatorPadding))
                setIndicatorRadius(0)
            }
        } catch (e: Exception) {
            // Failures are only logged, so the banner may keep its previous adapter.
            LogUtils.d(TAG, "设置Banner数据失败: ${e.message}")
        }
    }

    /**
     * 设置指示器选中颜色
     * @param color 颜色值
     */
    fun setIndicatorSelectedColor(@ColorInt color: Int) {
        binding.banner.setIndicatorSelectedColor(color)
        // Asks the indicator view to lay out again after the color change. When no indicator is
        // set yet, this does nothing.
        binding.banner.indicator?.indicatorView?.requestLayout()
    }

    companion object {
        private const val TAG = "CarouselView"
    }

    private fun applyBlurredBackground(bitmap: Bitmap) {
        // The crop and blur run in doAsync; view updates are switched back with runOnUiThread.
        doAsync {
            //高斯模糊背景
            val blurBitmap = Bitmap.createBitmap(
                bitmap, 0, 0, bitmap.width,
                10.coerceAtMost(bitmap.height)
            )
            val result = BitmapUtils.blurBitmap(
                blurBitmap,
                ContextGetterUtils.getContext(), 1f, 25f
            )
            runOnUiThread {
                // refreshLayout is read when this block runs, so a header set or cleared during
                // the blur is the one that gets updated.
                refreshLayout?.background = BitmapDrawable(resources, result)

                //设置刷新头部文字颜色
                val tvHint = refreshLayout?.findViewById<TextView>(R.id.tv_hint)
                if (tvHint != null) {
                    // White text is used on a blurred strip that BitmapUtils.isDarkBitmap reports
                    // as dark; otherwise the default hint color is used.
                    if (BitmapUtils.isDarkBitmap(result)) {
                        tvHint.setTextColor(Color.WHITE)
                    } else {
                        tvHint.setTextColor(
                            resources.getColor(
                                com.heytap.store.base.widget.R.color.color_refresh_hint, context.theme
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * 更新刷新头背景
     */
    fun updateRefreshHeaderBackground() {
        try {
            // Posting to the banner defers the lookup until queued UI work, such as a pending page
            // change, has run. Inside the lambda, this is the CarouselView.
            binding.banner.post {
                loadCurrentBackground(this)
            }
        } catch (e: Exception) {
            LogUtils.d(TAG, "更新Banner背景失败: ${e.message}")
        }
    }

    private fun loadCurrentBackground(view: CarouselView) {
        // currentItem is the banner's own item index; getRealPosition maps it to an index in
        // items, with a count of 0 when there is no entity.
        val currentBannerPosition = view.binding.banner.currentItem
        val actualPosition = BannerUtils.getRealPosition(
            true, currentBannerPosition,
            view.binding.entity?.items?.size ?: 0
        )
        // Unlike onPageSelected, a missing item or empty URL stops here, so no request is made and
        // the header keeps its current background.
        val imageUrl = view.binding.entity?.items?.getOrNull(actualPosition)?.imgUrl ?: return
        if (imageUrl.isEmpty()) return
        // Same load, blur and fallback path as onPageSelected, but every access goes through the
        // passed-in view.
        Glide.with(ContextGetterUtils.getContext())
            .asBitmap()
            .load(Uri.parse(imageUrl))
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Reports the failure with the URL. Returning false lets the target's
                    // onLoadFailed apply the white fallback.
                    ImageLoader.failureListener?.onFailure(e, imageUrl)
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide hand the bitmap to the target below.
                    return false
                }

            }).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // Blurs and applies the header background through the same path as page
                    // selection.
                    view.applyBlurredBackground(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // Fallback when the image cannot load: a white header with the default hint
                    // color.
                    view.refreshLayout?.setBackgroundColor(
                        Color.WHITE
                    )
                    view.refreshLayout?.findViewById<TextView>(R.id.tv_hint)?.setTextColor(
                        view.resources.getColor(
                            com.heytap.store.base.widget.R.color.color_refresh_hint, view.context.theme
                        )
                    )
                }
            })
    }

}

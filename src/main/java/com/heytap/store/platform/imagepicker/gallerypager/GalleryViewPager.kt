package com.heytap.store.platform.imagepicker.gallerypager

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Pair
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.heytap.store.platform.tools.SystemUIUtils

/**
 * A full-screen image viewer laid over its parent: hidden until watch(position) opens it on the
 * given page of viewData(...); a tap on an image or back() closes it. Pages are swiped; the item
 * listener hears each page change, the last-right listener a drag on past the last page. With a video
 * (setHasVideo, setVideoUrl) page 0 plays it, the first image being its cover; indicator texts show as
 * tabs over the pages.
 */
class GalleryViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val pager = ViewPager(context)
    private val items = mutableListOf<ViewDataWrapper>()
    private val pageViews = HashMap<Int, View>()
    private var overlayStatusBar = true
    private var playEnterAnim = true
    private var playExitAnim = true
    private var lastViewFactory: LastViewFactory? = null
    private var onItemChangedListener: OnItemChangedListener? = null
    private var browseStatusListener: ((Int) -> Unit)? = null
    private var longPressListener: ((Int, ImageView) -> Boolean)? = null
    private var lastRightListener: ViewPagerScrollToLastRightListener? = null
    private var videoCallBackListener: GalleryVideoCallBackListener? = null
    private var hideListener: GalleryHideListener? = null
    private var photoLoader = PhotoLoader()
    private var hasVideo = false
    private var videoLoopPlay = false
    private var isLocalVideo = false
    private var volumeClose = true
    private var videoUrl = ""
    private var videoView: VideoView? = null
    private var indicator: TrackIndicatorView? = null
    private var draggedOnLast = false

    private val adapter = object : PagerAdapter() {
        override fun getCount(): Int = items.size

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        // Pages are rebuilt whenever the data is set again.
        override fun getItemPosition(obj: Any): Int = PagerAdapter.POSITION_NONE

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page: View = if (position == 0 && hasVideo && videoUrl.isNotEmpty()) {
                // A local video has no cover image to fetch.
                VideoView(container.context, url = videoUrl, firstVideoPic = if (isLocalVideo) "" else items[0].url,
                    isVideoLoopPlay = videoLoopPlay).apply {
                    setMute(volumeClose)
                    playEventCallback = { videoCallBackListener?.callBack(it) }
                    videoView = this
                }
            } else {
                ImageView(container.context).apply {
                    setOnClickListener { close() }
                    setOnLongClickListener { longPressListener?.invoke(position, this) ?: false }
                    photoLoader.load(items[position].url, this)
                }
            }
            container.addView(page, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            pageViews[position] = page
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
            pageViews.remove(position)
        }
    }

    init {
        setBackgroundColor(Color.BLACK)
        pager.adapter = adapter
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                onItemChangedListener?.onItemChanged(position, currentView())
            }

            override fun onPageScrollStateChanged(state: Int) {
                // A drag on the last page that settles nowhere went on past it.
                when (state) {
                    ViewPager.SCROLL_STATE_DRAGGING -> draggedOnLast = pager.currentItem == items.size - 1
                    ViewPager.SCROLL_STATE_SETTLING -> draggedOnLast = false
                    ViewPager.SCROLL_STATE_IDLE -> if (draggedOnLast) {
                        draggedOnLast = false
                        onItemChangedListener?.onScrollToProductDetail()
                        lastRightListener?.scrollToLastRight()
                    }
                }
            }
        })
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        visibility = View.GONE
    }

    private fun currentView(): View? = pageViews[pager.currentItem]

    /** Whether the viewer leaves room for the status bar (false) or draws under it (true). */
    fun overlayStatusBar(overlay: Boolean): GalleryViewPager = apply { overlayStatusBar = overlay }

    fun playEnterAnim(play: Boolean): GalleryViewPager = apply { playEnterAnim = play }

    fun playExitAnim(play: Boolean): GalleryViewPager = apply { playExitAnim = play }

    /** Hears the viewer's browse status; STATUS_CLOSED (6) once it has closed. */
    fun setOnBrowseStatusListener(listener: ((Int) -> Unit)?): GalleryViewPager = apply { browseStatusListener = listener }

    /** Hears a long press on an image page; the page and its image view. */
    fun setOnItemLongPressListener(listener: ((Int, ImageView) -> Boolean)?): GalleryViewPager = apply { longPressListener = listener }

    fun setViewPagerSelectedListener(listener: ViewPagerScrollToLastRightListener?): GalleryViewPager = apply { lastRightListener = listener }

    fun setGalleryVideoCallBackListener(listener: GalleryVideoCallBackListener?): GalleryViewPager = apply { videoCallBackListener = listener }

    fun setGalleryHideListener(listener: GalleryHideListener?): GalleryViewPager = apply { hideListener = listener }

    fun imageLoader(loader: PhotoLoader): GalleryViewPager = apply { photoLoader = loader }

    fun setHasVideo(hasVideo: Boolean): GalleryViewPager = apply { this.hasVideo = hasVideo }

    fun setVideoLoopPlay(loop: Boolean): GalleryViewPager = apply { videoLoopPlay = loop }

    fun setIsLocalVideo(isLocal: Boolean): GalleryViewPager = apply { isLocalVideo = isLocal }

    fun setVolumeClose(close: Boolean): GalleryViewPager = apply { volumeClose = close }

    fun setVideoUrl(url: String): GalleryViewPager = apply { videoUrl = url }

    fun setOnItemChangedListener(listener: OnItemChangedListener?): GalleryViewPager = apply { onItemChangedListener = listener }

    fun viewData(list: List<ViewDataWrapper>): GalleryViewPager = apply {
        items.clear()
        items.addAll(list)
        adapter.notifyDataSetChanged()
    }

    /**
     * The pages, and one indicator tab a text of [textList] with the colours of [colorList] (white / grey
     * without), placed at place.first (a Gravity, bottom by default) in text size place.second (sp).
     */
    fun viewData(
        list: List<ViewDataWrapper>,
        colorList: List<ColorListEntity>,
        textList: List<String>,
        place: Pair<Int?, Float?>
    ): GalleryViewPager = apply {
        viewData(list)
        indicator?.let { removeView(it) }
        indicator = null
        if (textList.isEmpty()) return@apply
        val tabs = object : IndicatorBaseAdapter<View>() {
            override val count: Int get() = textList.size

            override fun getView(position: Int, parent: ViewGroup?): View = TextView(context).apply {
                text = textList[position]
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, place.second ?: 14f)
                setTextColor(colorList.getOrNull(position)?.normalColor ?: Color.LTGRAY)
            }

            override fun highLightIndicator(indicatorView: View) {
                val index = (indicatorView.parent as ViewGroup).indexOfChild(indicatorView)
                (indicatorView as TextView).setTextColor(colorList.getOrNull(index)?.selectedColor ?: Color.WHITE)
            }

            override fun restoreIndicator(indicatorView: View) {
                val index = (indicatorView.parent as ViewGroup).indexOfChild(indicatorView)
                (indicatorView as TextView).setTextColor(colorList.getOrNull(index)?.normalColor ?: Color.LTGRAY)
            }
        }
        indicator = TrackIndicatorView(context).apply {
            setAdapter(tabs, pager)
            visibility = View.VISIBLE
        }
        addView(indicator, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, place.first ?: Gravity.BOTTOM))
    }

    /** Opens the viewer on [position]. */
    @JvmOverloads
    fun watch(position: Int, lastViewFactory: LastViewFactory? = null) {
        if (items.isEmpty()) return
        this.lastViewFactory = lastViewFactory
        setPadding(0, if (overlayStatusBar) 0 else SystemUIUtils.getStatusBarHeight(), 0, 0)
        val page = position.coerceIn(0, items.size - 1)
        // A page change is told by the pager itself; only the page already shown is told here.
        val turns = pager.currentItem != page
        pager.setCurrentItem(page, false)
        visibility = View.VISIBLE
        if (playEnterAnim) {
            alpha = 0f
            animate().alpha(1f).setDuration(ANIM_DURATION).start()
        }
        hideListener?.hide(View.VISIBLE)
        if (!turns) onItemChangedListener?.onItemChanged(page, currentView())
        indicator?.onPageSelected(page)
    }

    fun isShowing(): Boolean = visibility == View.VISIBLE

    /** Closes the viewer; true when it was open (so a back press is used up). */
    fun back(): Boolean {
        if (!isShowing()) return false
        close()
        return true
    }

    private fun close() {
        if (playExitAnim) {
            animate().alpha(0f).setDuration(ANIM_DURATION).withEndAction {
                visibility = View.GONE
                alpha = 1f
                hideListener?.hide(View.GONE)
                browseStatusListener?.invoke(STATUS_CLOSED)
            }.start()
        } else {
            visibility = View.GONE
            hideListener?.hide(View.GONE)
            browseStatusListener?.invoke(STATUS_CLOSED)
        }
    }

    /** The video page's player (no-ops without a video). */
    fun setMute(mute: Boolean) {
        volumeClose = mute
        videoView?.setMute(mute)
    }

    fun play() { videoView?.play() }

    fun pause() { videoView?.pause() }

    fun stop() { videoView?.stop() }

    fun resume() { videoView?.resume() }

    fun destroy() {
        videoView?.destroy()
        videoView = null
    }

    fun getCurrentPosition(): Int = pager.currentItem

    companion object {
        private const val ANIM_DURATION = 200L
        const val STATUS_CLOSED = 6
    }
}

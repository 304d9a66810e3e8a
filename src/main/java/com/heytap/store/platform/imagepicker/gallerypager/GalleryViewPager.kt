package com.heytap.store.platform.imagepicker.gallerypager

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.heytap.store.platform.imageloader.ImageLoader
import com.heytap.store.platform.tools.SystemUIUtils

/**
 * A full-screen image viewer laid over its parent: hidden until watch(position) opens it on the
 * given page of viewData(...); a tap on an image or back() closes it. Pages are swiped; the item
 * listener hears each page change.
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

    private val adapter = object : PagerAdapter() {
        override fun getCount(): Int = items.size

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = ImageView(container.context)
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            imageView.setOnClickListener { close() }
            ImageLoader.load(items[position].url).into(imageView)
            container.addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            pageViews[position] = imageView
            return imageView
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
    fun setOnBrowseStatusListener(listener: ((Int) -> Unit)?) { browseStatusListener = listener }

    fun setOnItemChangedListener(listener: OnItemChangedListener?): GalleryViewPager = apply { onItemChangedListener = listener }

    fun viewData(list: List<ViewDataWrapper>): GalleryViewPager = apply {
        items.clear()
        items.addAll(list)
        adapter.notifyDataSetChanged()
    }

    /** Opens the viewer on [position]. */
    @JvmOverloads
    fun watch(position: Int, lastViewFactory: LastViewFactory? = null) {
        if (items.isEmpty()) return
        this.lastViewFactory = lastViewFactory
        setPadding(0, if (overlayStatusBar) 0 else SystemUIUtils.getStatusBarHeight(), 0, 0)
        val page = position.coerceIn(0, items.size - 1)
        pager.setCurrentItem(page, false)
        visibility = View.VISIBLE
        if (playEnterAnim) {
            alpha = 0f
            animate().alpha(1f).setDuration(ANIM_DURATION).start()
        }
        onItemChangedListener?.onItemChanged(page, currentView())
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
                browseStatusListener?.invoke(STATUS_CLOSED)
            }.start()
        } else {
            visibility = View.GONE
            browseStatusListener?.invoke(STATUS_CLOSED)
        }
    }

    fun getCurrentPosition(): Int = pager.currentItem

    companion object {
        private const val ANIM_DURATION = 200L
        const val STATUS_CLOSED = 6
    }
}

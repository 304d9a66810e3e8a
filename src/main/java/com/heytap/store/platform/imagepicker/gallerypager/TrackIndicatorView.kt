/*
 * Shows a horizontally scrolling strip of page indicators that follows a ViewPager. The public
 * setAdapter builds one indicator view per adapter item inside an IndicatorContainer and then
 * registers this view as the pager's page-change listener. When its bounds change, onLayout gives
 * every indicator a common width. As the pager scrolls, onPageScrolled keeps the strip centred on
 * the current position, moves the container's bottom track and reports a fading alpha through the
 * listener set with addScrolledAlphaListener. A click on an indicator stores the start and end of
 * the jump, so a jump over several pages fades once between those two ends instead of once for
 * each page passed.
 */
package com.heytap.store.platform.imagepicker.gallerypager

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import androidx.viewpager.widget.ViewPager
import com.heytap.store.platform.tools.SizeUtils

class TrackIndicatorView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr),
    ViewPager.OnPageChangeListener {

    private val mIndicatorContainer = IndicatorContainer(context)
    private var mViewPager: ViewPager? = null
    private val mTabVisibleNumb = 0
    private var mItemWidth = 0
    private var mAdapter: IndicatorBaseAdapter<View>? = null
    /**
     * Set by an indicator click to the target page; it and mSelectCurrentPosition go back to 0
     * once the pager settles on the target.
     */
    private var mSelectDestinationPosition = 0
    /**
     * Page the pager last scrolled from; a click jump starts from it, and onLayout places the
     * track and the scroll at it.
     */
    private var mSelectPosition = 0
    private var mSelectCurrentPosition = 0
    /**
     * Indicator that is highlighted now; it is restored when another page is selected.
     */
    private var mCurrentPosition = 0
    private var setScrolledAlphaListener: ((alphaOffset: Float, startPosition: Int, endPosition: Int) -> Unit)? =
        null

    init {
        addView(
            mIndicatorContainer,
            FrameLayout.LayoutParams(SizeUtils.dp2px(30f), SizeUtils.dp2px(30f))
        )
        // The strip starts hidden until its visibility is changed from outside.
        visibility = View.GONE
    }

    /**
     * 计算每个指示器的宽度
     */
    private val itemWidth: Int
        get() {
            // Example: a width of 1000 and three indicators measuring 200 each give 600 < 1000, so
            // each gets 1000 / 3 = 333; if the indicators together overflow the width, the widest
            // measured one is used instead.
            val rootWidth = width
            if (mTabVisibleNumb != 0) {
                return rootWidth / mTabVisibleNumb
            }
            var contentWidth = 0
            var maxWidth = 0
            val childCount = if (mAdapter == null) 0 else mAdapter!!.count
            if (childCount > 0) {
                for (i in 0 until childCount) {
                    val itemView = mIndicatorContainer.getIndicatorAt(i)
                    val childWidth = itemView?.measuredWidth ?: 0
                    maxWidth = Math.max(maxWidth, childWidth)
                    contentWidth += childWidth
                }
            }
            return if (contentWidth < rootWidth && childCount != 0) {
                rootWidth / childCount
            } else maxWidth
        }

    /**
     * indicator高亮
     */
    private fun highLightIndicator(index: Int) {
        val indicatorView = mIndicatorContainer.getIndicatorAt(index)
        indicatorView?.let { mAdapter?.highLightIndicator(it) }
    }

    override fun onPageScrollStateChanged(state: Int) {}
    private fun indicatorScrollTo(position: Int, positionOffset: Float) {
        // Example: position 3, offset 0.5, item width 100 and view width 400 give 350 - 150 = 200,
        // which centres the point halfway between pages 3 and 4.
        val scrollDistance = ((position + positionOffset) * mItemWidth).toInt()
        val itemCenterOffset = (width - mItemWidth) / 2
        val targetPosition = scrollDistance - itemCenterOffset
        mIndicatorContainer.bottomTrackScrollTo(position, positionOffset, mItemWidth)
        scrollTo(targetPosition, 0)
    }

    /**
     * 滚动左右定位，Indicator子页面
     */
    private fun indicatorSmoothScrollTo(position: Int) {
        val scrollDistance = position * mItemWidth
        val itemCenterOffset = (width - mItemWidth) / 2
        val targetPosition = scrollDistance - itemCenterOffset
        smoothScrollTo(targetPosition, 0)
    }

    /**
     * Creates one indicator per adapter item and wires its click; an item whose view is null gets
     * no indicator.
     */
    private fun setAdapter(adapter: IndicatorBaseAdapter<View>?) {
        if (adapter == null) {
            throw NullPointerException("Adapter cannot be null!")
        }
        mAdapter = adapter
        val count = mAdapter!!.count
        if (count > 0) {
            for (i in 0 until count) {
                val indicatorView = mAdapter!!.getView(i, mIndicatorContainer)
                indicatorView?.let {
                    mIndicatorContainer.addView(it)
                    switchIndicatorClick(it, i)
                }
            }
        }
    }

    private fun setScrolledAlpha(positionOffset: Float, position: Int) {
        // 透明度随滑动过程实时改变
        val alpha: Float = Math.abs(positionOffset - 0.5f) * 2
        setScrolledAlphaListener?.let {
            // The third argument is always 0 here.
            it.invoke(alpha, position, 0)
            Log.e(
                "TrackIndicatorView",
                "alpha==$alpha  float==$positionOffset\"  position==$position" + "    selectDestinationPosition==" + position
            )
        }
    }

    /**
     * 设置indicator点击切换当前Viewpager的item
     */
    private fun switchIndicatorClick(indicatorView: View, position: Int) {
        indicatorView.setOnClickListener {
            if (mViewPager != null) {
                // Storing both ends before the page changes lets onPageScrolled treat a jump of
                // more than one page as a single fade.
                mSelectDestinationPosition = position
                mSelectCurrentPosition = mSelectPosition
                mViewPager?.currentItem = position
            }
            indicatorSmoothScrollTo(position)
        }
    }

    fun addScrolledAlphaListener(listener: ((alphaOffset: Float, startPosition: Int, endPosition: Int) -> Unit)?) {
        this.setScrolledAlphaListener = listener
    }

    fun indicatorSmoothPosition(position: Int) {
        indicatorSmoothScrollTo(position)
    }

    override fun onLayout(isChanged: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(isChanged, left, top, right, bottom)
        if (isChanged) {
            // Widths are recomputed only when the layout bounds change, using the indicators'
            // measured widths.
            mItemWidth = itemWidth
            val count = if (mAdapter == null) 0 else mAdapter!!.count
            if (count > 0) {
                for (i in 0 until count) {
                    val indicatorView = mIndicatorContainer.getIndicatorAt(i)
                    if (indicatorView != null) {
                        indicatorView.layoutParams?.width = mItemWidth
                    }
                }
            }
            mIndicatorContainer.bottomTrackScrollTo(mSelectPosition, 0f, itemWidth)
            indicatorSmoothScrollTo(mSelectPosition)
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // A click jump of more than one page fades against the whole jump rather than against each
        // page passed.
        if (Math.abs(mSelectDestinationPosition - mSelectCurrentPosition) > 1) {
            if (mSelectCurrentPosition == position && positionOffset <= 0f) {
                setScrolledAlpha(1f, mSelectCurrentPosition)
            } else if (mSelectDestinationPosition == position && positionOffset <= 0f) {
                setScrolledAlpha(1f, mSelectDestinationPosition)
                mSelectPosition = position
                // Clearing both makes their difference 0, so later scrolls take the ordinary
                // branch.
                mSelectDestinationPosition = 0
                mSelectCurrentPosition = 0
            } else {
                // Example: a jump from 1 to 4 with the pager at 2.5 gives 1.5 / 3 = 0.5, so the
                // alpha is reported against the target 4; at 1.6 the ratio is 0.2 and is reported
                // against the start 1.
                val integerPostion =
                    Math.abs(mSelectDestinationPosition - mSelectCurrentPosition)
                val floatPostion = Math.abs(position + positionOffset - mSelectCurrentPosition)
                if (integerPostion != 0) {
                    val float: Float = floatPostion / integerPostion
                    if (float < 0.5 && float > 0f) {
                        setScrolledAlpha(float, mSelectCurrentPosition)
                    } else if (float >= 0.5) {
                        setScrolledAlpha(float, mSelectDestinationPosition)
                    }
                }
            }
        } else {
            // This holds for any offset below 0.5, so the first half of a swipe reports the page
            // being left and the second half reports the next page.
            if (positionOffset < 0.5 && positionOffset > 0f || !(positionOffset >= 0.5)) {
                setScrolledAlpha(positionOffset, position)
            } else {
                setScrolledAlpha(positionOffset, position + 1)
            }
            mSelectPosition = position
        }
        indicatorScrollTo(position, positionOffset)
    }

    override fun onPageSelected(position: Int) {
        // mCurrentPosition starts at 0, so the first selection restores indicator 0.
        val indicatorView = mIndicatorContainer.getIndicatorAt(mCurrentPosition)
        if (indicatorView != null) {
            mAdapter?.restoreIndicator(indicatorView)
        }
        mCurrentPosition = position
        highLightIndicator(position)
    }

    fun setSelectPosition(position: Int) {
        mSelectPosition = position
    }

    fun setAdapter(
        adapter: IndicatorBaseAdapter<View>?,
        viewpager: ViewPager?
    ) {
        // Throws NullPointerException for a null adapter before the pager is stored or listened
        // to.
        setAdapter(adapter)
        mViewPager = viewpager
        mViewPager?.addOnPageChangeListener(this)
    }
}

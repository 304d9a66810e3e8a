/*
 * Lays out app-bar children in a vertical column and works out how far a scrolling parent can move
 * or scale the bar. The ranges come from each child's scroll flags, margins, measured and minimum
 * heights, and the top window inset. The four ranges are cached together and cleared on every
 * measure, layout and inset change, so they are only current when read after measurement. Layout
 * also rescans the children for interpolators and collapsible flags, and the collapsible flag
 * feeds the drawable state. An optional blur helper is built on a background thread, guarded by a
 * generation counter, and drawn beneath the normal content.
 */
package com.heytap.nearx.uikit.widget

import android.content.Context
import android.graphics.Canvas
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.widget.LinearLayout
import androidx.annotation.VisibleForTesting
import androidx.core.util.ObjectsCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.internal.utils.ViewUtilsLollipop
import com.heytap.nearx.uikit.internal.utils.blur.NearBlurConfig
import com.heytap.nearx.uikit.internal.utils.blur.NearBlurUtil
import com.heytap.nearx.uikit.log.NearLog
import com.heytap.nearx.uikit.utils.NearDarkModeUtil
import com.heytap.nearx.uikit.utils.NearDeviceUtil
import com.heytap.nearx.uikit.utils.NearDrawableUtil
import java.lang.ref.SoftReference
import java.nio.charset.StandardCharsets

/**
 *  NearAppBarLayout应用栏布局
 *
 * <p> 始终垂直排列的LinearLayout子类，负责计算应用栏子视图的滚动与缩放范围</p>
 *
 */
open class NearAppBarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * Volatile because the helper is assigned from a background thread in InitColorBlurUtil and
     * read on the UI thread in onDraw.
     */
    @Volatile
    private var blurUtil: NearBlurUtil? = null
    private var blurView: View? = null
    /**
     * Each cached range holds INVALID_SCROLL_RANGE (-1) until its getter computes it; the computed
     * values are clamped to 0 or more, so -1 cannot clash with a real value.
     */
    private var cachedTotalScrollRange = INVALID_SCROLL_RANGE
    private var cachedDownPreScrollRange = INVALID_SCROLL_RANGE
    private var cachedDownScrollRange = INVALID_SCROLL_RANGE
    /**
     * Holds one of FLAG_EXPANDED or FLAG_COLLAPSED, possibly ORed with FLAG_ANIMATE and
     * FLAG_FORCE, as built in setExpandedState.
     */
    private var pendingAction = DEFAULT_FLAGS
    private var haveChildWithInterpolator = false
    /**
     * Stays null unless the view fits system windows, which makes topInset 0 in every range
     * calculation.
     */
    private var lastInsets: WindowInsetsCompat? = null
    private var offsetChangedListeners: ArrayList<OnOffsetChangedListener>? = ArrayList()
    private var collapsible = false
    private var collapsed = false
    /**
     * Reused by onCreateDrawableState: slot 0 carries the collapsible state and slot 1 the
     * collapsed state.
     */
    private var tmpStatesArray: IntArray? = IntArray(2) // Extra states of the defined state set.
    private var scaleRangeListeners: List<OnScaleRangeChangedListener>? = ArrayList()
    private var cachedTotalScaleRange = INVALID_SCROLL_RANGE
    /**
     * Only used to build the first byte of the system feature name checked in
     * setGaussianBlurEffect.
     */
    private val xorMask = 10
    /**
     * Incremented under the view's lock whenever blur is switched off; a background build started
     * under an older generation drops its result.
     */
    @Volatile
    private var blurGeneration = 0


    init {
        // Set first because setOrientation below rejects anything but vertical.
        orientation = LinearLayout.VERTICAL

        val viewUtilsLollipop = ViewUtilsLollipop
        viewUtilsLollipop.applyBoundsOutline(this)
        // Loads the state list animator from attrs using the default style; elevation applied
        // further down replaces it with one built from the given value.
        viewUtilsLollipop.loadStateListAnimator(this, attrs, 0,
                R.style.NXWidget_Design_ColorAppBarLayout)

        val a = context.obtainStyledAttributes(attrs, R.styleable.NearAppBarLayout, 0,
                R.style.NXWidget_Design_ColorAppBarLayout)

        if (a.hasValue(R.styleable.NearAppBarLayout_android_background)) {
            ViewCompat.setBackground(this, NearDrawableUtil.getDrawable(context, a,
                    R.styleable.NearAppBarLayout_android_background))
        }

        if (a.hasValue(R.styleable.NearAppBarLayout_nxExpanded)) {
            // Inflation records the expanded state without animation and without the force bit,
            // unlike the public setExpanded, which always forces.
            setExpandedState(
                    a.getBoolean(R.styleable.NearAppBarLayout_nxExpanded, false), false, false)
        }
        if (a.hasValue(R.styleable.NearAppBarLayout_nxElevation)) {
            viewUtilsLollipop.applyElevationAnimator(this,
                    a.getDimensionPixelSize(R.styleable.NearAppBarLayout_nxElevation, 0).toFloat())
        }

        // Recycling must follow the last read from the typed array.
        a.recycle()

        // Routes every inset dispatch through applyWindowInsets so a changed top inset clears the
        // cached ranges.
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets -> applyWindowInsets(insets) }
    }

    /**
     * 偏移变化监听器
     *
     */
    interface OnOffsetChangedListener {
        /**
         * verticalOffset is the bar's current vertical offset.
         */
        fun onOffsetChanged(nearAppBarLayout: NearAppBarLayout, verticalOffset: Int)
    }

    interface OnScaleRangeChangedListener {

        /**
         * range carries the current scale progress as a float; its scale is set by whoever calls
         * this.
         */
        fun onScaleRangeChanged(nearAppBarLayout: NearAppBarLayout, range: Float)


    }

    /**
     * 清除缓存的滚动范围以便重新计算
     *
     */
    private fun invalidateScrollRanges() {
        // All four caches are reset together because every range depends on the same child heights
        // and top inset.
        cachedTotalScrollRange = INVALID_SCROLL_RANGE
        cachedDownPreScrollRange = INVALID_SCROLL_RANGE
        cachedDownScrollRange = INVALID_SCROLL_RANGE
        cachedTotalScaleRange = INVALID_SCROLL_RANGE
    }

    /**
     * 系统窗口顶部inset的高度
     *
     */
    @get:VisibleForTesting
    private val topInset get() = if (lastInsets != null) lastInsets!!.systemWindowInsetTop else 0

    /**
     * 处于可折叠状态
     *
     * @param collapsible 折叠boolean
     * @return boolean
     */
    private fun setCollapsible(collapsible: Boolean): Boolean {
        // Refreshes the drawable state only on a real change and reports whether one happened, so
        // repeated layouts with the same children do no extra work.
        if (this.collapsible != collapsible) {
            this.collapsible = collapsible
            refreshDrawableState()
            return true
        }
        return false
    }

    /**
     * 设置折叠展开状态
     *
     * @param expanded true 展开，false 折叠状态
     * @param animate  是否动画
     * @param force    是否强制
     */
    private fun setExpandedState(expanded: Boolean, animate: Boolean, force: Boolean) {
        // Example: expanded=false, animate=true, force=true gives 0x2 or 0x4 or 0x8 = 0xE.
        pendingAction = (if (expanded) FLAG_EXPANDED else FLAG_COLLAPSED) or
                (if (animate) FLAG_ANIMATE else 0) or
                if (force) FLAG_FORCE else 0
        // The request goes through layout rather than being applied directly.
        requestLayout()
    }

    /**
     * 更新折叠状态
     */
    private fun updateCollapsible() {
        // Returns true at the first child whose params report isCollapsible; the casts assume
        // every child carries this class's LayoutParams, which checkLayoutParams enforces.
        val hasCollapsibleChild = run {
            var i = 0
            val count = childCount
            while (i < count) {
                if (((getChildAt(i).layoutParams) as LayoutParams).isCollapsible) {
                    return@run true
                }
                i++
            }
            false
        }
        setCollapsible(hasCollapsibleChild)
    }


    override fun generateDefaultLayoutParams(): LayoutParams {
        // Children added without params fill the width and wrap their height.
        return LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean {
        // Any other params type is rejected, so the framework converts it through
        // generateLayoutParams below.
        return p is LayoutParams
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return LayoutParams(context, attrs)

    }


    protected override fun generateLayoutParams(p: ViewGroup.LayoutParams): LayoutParams {
        // All three branches build new LayoutParams from p; the flags and interpolator start at
        // their defaults, because these values come only from XML attributes.
        return when (p) {
            is LinearLayout.LayoutParams -> {
                LayoutParams(p)
            }
            is ViewGroup.MarginLayoutParams -> {
                LayoutParams(p)
            }
            else -> {
                LayoutParams(p)
            }
        }
    }

    /**
     * 处理窗口insets
     *
     * @param insets
     */
    fun applyWindowInsets(insets: WindowInsetsCompat): WindowInsetsCompat {
        // Insets are only kept when fitsSystemWindows is on; otherwise null is stored and topInset
        // reads as 0.
        val newInsets = if (ViewCompat.getFitsSystemWindows(this)) insets else null
        // If our insets have changed, keep them and invalidate the scroll ranges...
        if (!ObjectsCompat.equals(lastInsets, newInsets)) {
            // Keeping the new insets and clearing the caches makes the next range query subtract
            // the new top inset.
            lastInsets = newInsets
            invalidateScrollRanges()

        }

        // Consume the insets. This is done so that child views with fitSystemWindows=true
        // do not get the default padding functionality from View
        return insets
    }

    /**
     * 如果AppBarLayout处于正在展开状态，返回可用的上滚动范围
     *
     * @return 垂直滚动范围
     */
    internal val upNestedPreScrollRange: Int
        get() = totalScrollRange


    /**
     * 获取向下滑动可用的范围
     *
     * @return 总向下可用滚动范围
     */
    internal val downNestedPreScrollRange: Int
        get() {
            // The cache is cleared by measure, layout and inset changes, so this value reflects
            // the last measured heights.
            if (cachedDownPreScrollRange != INVALID_SCROLL_RANGE) {
                // If we already have a cached value, return it
                return cachedDownPreScrollRange
            }

            var range = 0
            // Walks the children from bottom to top; only children with both bit 1 and bit 4 set
            // (mask 5) add to the range.
            var i = childCount - 1
            while (i >= 0) {
                val child = getChildAt(i)
                val lp = child.layoutParams as LayoutParams
                val childHeight = child.measuredHeight
                val flags = lp.scrollFlags

                // A child lacking either bit ends the walk only once some range has built up; ones
                // met before that, at the bottom, are skipped.
                if (flags and LayoutParams.scrollFlagsMask != LayoutParams.scrollFlagsMask) {
                    // There are no more scrolling children, we can stop here
                    if (range > 0) break
                } else {
                    range += lp.topMargin + lp.bottomMargin
                    // Flag 0x8 counts only the minimum height, flag 0x2 keeps the minimum height visible
                    range += if (flags and 8 != 0) {
                        ViewCompat.getMinimumHeight(child)
                    } else {
                        // Example: a child 200 high with flags 5, minimum height 56 and top inset
                        // 24 adds 176; with bit 2 also set it adds 200 - 56 = 144; with bit 8 set
                        // it adds only 56.
                        childHeight - if (flags and 2 != 0) ViewCompat.getMinimumHeight(child) else topInset
                    }

                }
                i--
            }
            // Clamped at 0 because the subtractions can make the sum negative.
            cachedDownPreScrollRange = Math.max(0, range)
            return cachedDownPreScrollRange
        }

    /**
     * 获取向下滑动有效的范围
     *
     * @return The total down scroll range
     */
    internal val downNestedScrollRange: Int
        get() {
            if (cachedDownScrollRange != INVALID_SCROLL_RANGE) {
                // If we already have a cached value, return it
                return cachedDownScrollRange
            }

            var range = 0
            val count = childCount
            // Walks top to bottom and adds each child's height plus its vertical margins while bit
            // 1 is set.
            for (index in 0 until count) {
                val child = getChildAt(index)
                val lp = child.layoutParams as LayoutParams
                val childHeight = child.measuredHeight + (lp.topMargin + lp.bottomMargin)// 通过margin计算高度
                val flags = lp.scrollFlags

                // The first child without bit 1 ends the range, even if scrollable children follow
                // it.
                if (flags and 1 == 0) {
                    // If the child isn't scrollable, stop here
                    break
                }
                range += childHeight


                // A child with bit 2 keeps its minimum height and the top inset on screen.
                // Example: children 100 (flags 1) and 200 (flags 3, minimum height 56), top inset
                // 24 give 300 - 80 = 220.
                if (flags and 2 != 0) {
                    // If a collapse flag is set, return immediately
                    range -= ViewCompat.getMinimumHeight(child) + topInset
                    break
                }
            }
            cachedDownScrollRange = Math.max(0, range)
            return cachedDownScrollRange
        }

    /**
     * 获取叠加内容的最小高度
     */
    internal val minimumHeightForVisibleOverlappingContent: Int
        get() {
            val topInset = topInset
            val minHeight = ViewCompat.getMinimumHeight(this)
            // Example: a minimum height of 56 with a top inset of 24 gives 136.
            if (minHeight != 0) {
                // If this layout has a minimum height, use it (doubled)

                return minHeight * 2 + topInset
            }

            // Otherwise, we'll use twice the min height of our last child
            val childCount = childCount
            val lastChildMinHeight = if (childCount >= 1)
                ViewCompat.getMinimumHeight(getChildAt(childCount - 1))
            else
                0

            // With no minimum height on the bar or its last child, a third of the current height
            // is used, e.g. 300 gives 100.
            return if (lastChildMinHeight != 0) {
                lastChildMinHeight * 2 + topInset
            } else height / 3
        }

    /**
     * 获取总缩放范围
     *
     * @return total scale range
     */
    val totalScaleRange: Int
        get() {
            // Unlike totalScrollRange, this sum does not stop at a non-scrollable child: every
            // child with bit 1 counts, wherever it sits.
            if (cachedTotalScaleRange != INVALID_SCROLL_RANGE) {
                return cachedTotalScaleRange
            }
            var range = 0

            val count = childCount
            for (index in 0 until count) {
                val child = getChildAt(index)
                val lp = child.layoutParams as LayoutParams
                val childHeight = child.measuredHeight
                val flags = lp.scrollFlags// 滚动布局标识

                if (flags and 1 != 0) {
                    // 如果存在可滚动标识
                    range += childHeight + lp.topMargin + lp.bottomMargin
                    // A child with bit 2 gives up only its minimum height here, and the walk
                    // carries on to later children.
                    if (flags and 2 != 0) {
                        // 存在折叠模式。缩小范围
                        range -= ViewCompat.getMinimumHeight(child)
                    }
                }

            }

            // The top inset is taken off once, after the loop. Example: scrollable children 200
            // (minimum height 56, bit 2) and 100, top inset 24 give 300 - 56 - 24 = 220.
            cachedTotalScaleRange = Math.max(0, range - topInset)
            return cachedTotalScaleRange
        }


    /**
     * 获取可滚动的总范围
     *
     * @return 滚动总范围
     */
    val totalScrollRange: Int
        get() {
            if (cachedTotalScrollRange != INVALID_SCROLL_RANGE) {
                // 有缓存值，则返回
                return cachedTotalScrollRange
            }

            // Sums the run of scrollable children from the top and ends at the first child without
            // bit 1 or just after the first with bit 2.
            var range = 0

            var i = 0
            val count = childCount
            while (i < count) {
                val child = getChildAt(i)
                val lp = child.layoutParams as LayoutParams
                val childHeight = child.measuredHeight//子view高度
                val flags = lp.scrollFlags

                if (flags and 1 != 0) {
                    // 如果满足scrollFlags可滚动标识。

                    range += childHeight + lp.topMargin + lp.bottomMargin
                    if (flags and 2 != 0) {
                        // 存在折叠标识，减去最小高度后结束
                        range -= ViewCompat.getMinimumHeight(child)
                        // The break makes children below a collapsing child fall outside the
                        // range.
                        break
                    }
                } else {
                    // 跳出，scrollFlags不包含可滚动标识
                    break
                }
                i++
            }
            // Example: one child 200 high with flags 3 and minimum height 56, top inset 24: 200 -
            // 56 = 144, then 144 - 24 = 120.
            cachedTotalScrollRange = Math.max(0, range - topInset)
            return cachedTotalScrollRange
        }

    /**
     * 设置展开与折叠状态
     *
     * @param expanded  折叠状态
     * @param animate   开启动画
     */
    fun setExpanded(expanded: Boolean, animate: Boolean) {
        // The public call always sets the force bit.
        setExpandedState(expanded, animate, true)
    }


    fun setExpanded(expanded: Boolean) {
        // Animates only when the view has already been laid out, so a call made before the first
        // layout applies without animation.
        setExpanded(expanded, ViewCompat.isLaidOut(this))
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // The array can be null here because onCreateDrawableState may run from the LinearLayout
        // constructor, before this class's property initializers have run.
        if (tmpStatesArray == null) {
            tmpStatesArray = IntArray(2)
        }
        val extraStates = tmpStatesArray

        // Asks the superclass for room for the two extra states on top of the caller's extra
        // space.
        val drawableState = super.onCreateDrawableState(extraSpace + extraStates!!.size)

        // The negated attribute id is stored when the state is off, so state lists matching the
        // positive id do not apply.
        extraStates!![0] = if (collapsible) R.attr.NXcolorStateCollapsible else -R.attr.NXcolorStateCollapsible
        // Collapsed is only reported while the bar is also collapsible.
        extraStates!![1] = if (collapsible && collapsed) R.attr.NXcolorStateCollapsed else -R.attr.NXcolorStateCollapsed;

        return View.mergeDrawableStates(drawableState, extraStates)
    }


    override fun onDraw(canvas: Canvas) {

        // The blur is drawn first, over regionHeight pixels, so the layout's own drawing and its
        // children appear on top of it.
        blurUtil?.drawBlur(canvas, regionHeight)
        super.onDraw(canvas)


    }


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // Child positions and sizes may have changed, so every cached range is dropped before the
        // flag rescan.
        invalidateScrollRanges()
        haveChildWithInterpolator = false

        var i = 0
        val count = childCount
        while (i < count) {
            // Stops at the first child that has an interpolator, since one is enough to set the
            // flag.
            if ((getChildAt(i).layoutParams as LayoutParams).scrollInterpolator != null) {
                haveChildWithInterpolator = true
                break
            }
            i++
        }

        // Runs after layout so refreshDrawableState sees the current children's params.
        updateCollapsible()

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Measured heights feed all four ranges, so the caches must be dropped after each measure.
        invalidateScrollRanges()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Each size change resets the blur region to the full height, replacing any value from
        // setRegionHeight.
        regionHeight = getHeight()

    }


    /**************************BlurUtil begin******************************************/



    fun setBlurView(view: View) {
        // The view is passed to the blur helper when InitColorBlurUtil builds it; setting it
        // afterwards does not reach a helper that already exists.
        blurView=view
    }

    fun getColorBlurUtil(): NearBlurUtil? {
        return blurUtil
    }

    fun setColorBlurUtil(colorBlurUtil: NearBlurUtil?) {
        blurUtil=colorBlurUtil
    }

    fun setBlurViewConfig(nearBlurConfig: NearBlurConfig) {
        // Has no effect until a helper exists.
        blurUtil?.setBlurConfig(nearBlurConfig)
    }


    /**
     * The SoftReference lets the layout be collected while a build is still pending; the thread
     * checks it again before and after the slow construction.
     */
    class InitColorBlurUtil(nearAppBarLayout: NearAppBarLayout) {
        private val ownerRef: SoftReference<NearAppBarLayout>
        fun initBlurUtilAsync() {
            val owner: NearAppBarLayout? = ownerRef.get()
            if (owner != null && owner.getColorBlurUtil() == null) {
                // Captures the generation before the thread starts, so that switching blur off
                // during the build can be detected under the lock.
                val generation = owner.blurGeneration
                Thread {
                    try {
                        if (ownerRef.get() == null || owner.getColorBlurUtil() != null) {
                            return@Thread
                        }
                        val blurUtil = NearBlurUtil(owner)
                        if (ownerRef.get() == null) {
                            return@Thread
                        }
                        blurUtil.setBlurView(owner.blurView)
                        synchronized(owner) {
                            // Runs under the same lock that setGaussianBlurEffect(false) uses, so
                            // a build that loses the race with a disable or with another build is
                            // dropped.
                            if (owner.blurGeneration != generation || owner.getColorBlurUtil() != null) {
                                return@Thread
                            }
                            owner.setColorBlurUtil(blurUtil)
                        }
                        // Invalidation is posted to the view's thread, because the assignment
                        // happened on the background thread.
                        owner.post { owner.invalidate() }
                    } catch (e: Exception) {
                        // Any exception in the build is logged and no helper is installed.
                        NearLog.e(e)
                    }
                }.start()
            }
        }

        init {
            ownerRef= SoftReference<NearAppBarLayout>(nearAppBarLayout)
        }
    }


    fun setGaussianBlurEffect(toGaussianBlur: Boolean) {
        if (toGaussianBlur) {
            val packageManager = context.packageManager
            val hasAnimatorSupport =
                    packageManager.hasSystemFeature(String(byteArrayOf((xorMask xor 0x65).toByte(), 112, 112, 111),
                            StandardCharsets.UTF_8) + ".common.performance.animator.support")
            // Blur is not enabled below OS version 11 or API 26, when the named system feature is
            // present, or in dark mode.
            if (NearDeviceUtil.getOsVersion() < 11 || Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                    || hasAnimatorSupport || NearDarkModeUtil.isDarkMode(context)) {
                return
            }
            InitColorBlurUtil(this).initBlurUtilAsync()
        }
        else {
            synchronized(this) {
                // Bumping the generation and clearing the helper inside one lock makes any pending
                // background build see the change and drop its helper.
                blurGeneration++
                blurUtil = null
            }
            invalidate()
        }
    }

    override fun setOrientation(orientation: Int) {
        // Any non-vertical value throws IllegalArgumentException.
        require(orientation == LinearLayout.VERTICAL) {
            "AppBarLayout is always vertical and does not support horizontal orientation"
        }
        super.setOrientation(orientation)
    }

    /**********************BlurUtil end**********************************************/
    private var regionHeight = 0

    fun setRegionHeight(height: Int) {
        // Overrides the blurred height only until the next size change resets it.
        regionHeight = height
    }

    /**
     * The getter always reports 0; the setter builds an elevation animator from the given value.
     */
    var targetElevation: Float
        @Deprecated("target elevation is now deprecated. AppBarLayout's elevation is now\n      controlled via a {@link android.animation.StateListAnimator}. This method now\n      always returns 0.")
        get() = 0f
        @Deprecated("target elevation is now deprecated. AppBarLayout's elevation is now\n      controlled via a {@link android.animation.StateListAnimator}. If a target\n      elevation is set, either by this method or the {@code app:elevation} attribute,\n      a new state list animator is created which uses the given {@code elevation} value.")
        set(elevation) {
            ViewUtilsLollipop.applyElevationAnimator(this, elevation)
        }


    companion object {
        /**
         * Marks an empty range cache; the getters store only values of 0 or more, so it cannot be
         * mistaken for a real range.
         */
        private const val INVALID_SCROLL_RANGE = -1
        private const val DEFAULT_FLAGS = 0
        /**
         * setExpandedState sets exactly one of these two state bits in pendingAction, and may add
         * the animate and force bits.
         */
        private const val FLAG_EXPANDED = 0x1
        private const val FLAG_COLLAPSED = 0x2
        private const val FLAG_ANIMATE = 0x4
        private const val FLAG_FORCE = 0x8

    }

    class LayoutParams : LinearLayout.LayoutParams {
        /**
         * Bit flags read from XML; 0, the default, makes a child not scrollable, which stops the
         * total and down scroll ranges at it.
         */
        var scrollFlags = 0
            private set
        /**
         * @return Interpolator defining the animation curve for scrolling, or null
         */
        var scrollInterpolator: Interpolator? = null
            /**
             * Only set from XML; any child with a value makes the layout set
             * haveChildWithInterpolator during onLayout.
             */
            private set

        /**
         * Returns true if the associated view can collapse.
         */
        val isCollapsible: Boolean
            get() = when {
                (scrollFlags and 1) == 1 -> (scrollFlags and collapsibleMask) != 0
                else -> false
            }


        companion object {

            /**
             * Flags a child needs to count towards the down pre-scroll range.
             */
            var scrollFlagsMask = 5
                private set

            private var collapsibleMask = 10

        }

        /**
         * Creates a new set of layout parameters.
         *
         * @param width  a width
         * @param height a height
         */
        constructor(width: Int, height: Int) : super(width, height)

        /**
         * Creates a new set of layout parameters for a view.
         *
         * @param p the layout parameters to copy
         */
        internal constructor(p: ViewGroup.LayoutParams) : super(p)

        /**
         * Creates a new set of layout parameters for a view.
         *
         * @param source source layout parameters
         */
        internal constructor(source: LinearLayout.LayoutParams) : super(source)

        internal constructor(source: ViewGroup.MarginLayoutParams) : super(source)


        /**
         * Reads the flags and an optional interpolator resource from the child's XML attributes,
         * then recycles the typed array.
         */
        constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.NXColorAppBarLayout_Layout)

            scrollFlags = a.getInt(R.styleable.
                    NXColorAppBarLayout_Layout_nxColorLayoutScrollFlags, 0)
            if (a.hasValue(R.styleable.
                            NXColorAppBarLayout_Layout_NXcolorLayoutScrollInterpolator)) {
                // Loaded only when the attribute is present, so children without it keep a null
                // interpolator.
                scrollInterpolator = AnimationUtils.loadInterpolator(context,
                        a.getResourceId(
                                R.styleable.
                                        NXColorAppBarLayout_Layout_NXcolorLayoutScrollInterpolator,
                                0))
            }
            a.recycle()
        }

    }

}

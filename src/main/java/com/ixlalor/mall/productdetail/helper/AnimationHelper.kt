/*
 * Collapses and expands a RecyclerView's rows inside a container by sliding rows with
 * translationY, fading rows flagged false in showList and resizing the container, without touching
 * the adapter. Each public entry point first sums the hidden height with calculateHiddenHeight and
 * rebuilds the shared offsets list with computeItemOffsets. The per-frame updaters and the
 * immediate paths then read offsets by row index, so offsets must be rebuilt for the same showList
 * before they are used. Only one ValueAnimator is tracked, and each new call cancels it.
 * initItemsPosition waits for the first layout, applies the collapsed layout, then sets
 * initialized and notifies the listener.
 */
package com.ixlalor.mall.productdetail.helper

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * Utility class for managing smooth expand/collapse animations for
 * RecyclerView + FrameLayout. It handles:
 *  - Aligning offsets for each item
 *  - Animating expand/collapse transitions
 *  - Ensuring correct alpha + translationY behaviors
 *  - Initializing layout positions on first measurement
 */
class AnimationHelper(
    @JvmField var listener: InitListener? = null
) {

    // Cached translationY offsets for each item when collapsed.
    private val offsets = ArrayList<Float>()

    // The expand or collapse animator that is currently running, if any.
    private var runningAnimator: ValueAnimator? = null

    // Indicates whether the first layout measurement has been completed.
    private var initialized: Boolean = true

    /**
     * Measures how much vertical space is hidden.
     *
     * @param isExpand Whether current state is being expanded.
     * @param svList RecyclerView instance containing items.
     * @param showList List where true means the corresponding item
     *                 should remain visible in collapsed mode.
     * @return Total collapsed distance.
     */
    private fun calculateHiddenHeight(
        isExpand: Boolean,
        svList: RecyclerView?,
        showList: List<Boolean>
    ): Float {
        var totalHidden = 0f
        var hiddenCount = 0

        // Only rows flagged false can count as hidden. When expanding, a row counts only if its
        // view is still fully transparent, so rows that are already revealed add no height.
        showList.forEachIndexed { index, shouldShow ->
            val alphaZero = if (isExpand) {
                // A row with no bound view holder compares null to 0f, which is false, so that row
                // is not counted.
                svList?.findViewHolderForAdapterPosition(index)?.itemView?.alpha == 0f
            } else {
                true
            }

            if (!shouldShow && alphaZero) {
                hiddenCount++
                totalHidden += getItemHeight(svList, index)
            }
        }

        // Example with row heights 40, 50 and 60. Flags true,false,false give 110. All false give
        // 150 minus the first row's 40, which is 110, so the first row stays on screen. All true
        // count no rows, so the 0 branch adds 50 + 60 = 110. An empty list also takes the 0 branch
        // and returns 0.
        when (hiddenCount) {
            0 -> {
                showList.forEachIndexed { index, _ ->
                    if (index != 0) totalHidden += getItemHeight(svList, index)
                }
            }

            showList.size -> {
                totalHidden -= getItemHeight(svList, 0)
            }
        }

        return totalHidden
    }

    /**
     * Calculates the vertical offset for each item. Hidden items move upward.
     */
    private fun computeItemOffsets(
        isExpand: Boolean,
        svList: RecyclerView?,
        showList: List<Boolean>
    ): List<Float> {
        // visibleIndex is the number of visible rows seen so far minus one, and totalVisibleHeight
        // sums their heights. removedTop becomes 1 once a visible row follows a hidden one.
        var visibleIndex = -1
        var totalVisibleHeight = 0
        var removedTop = 0
        // Start index for summing heights above a hidden item.
        var segmentStart = 0

        // offsets is read by row index in the frame updaters and in applyCollapsedLayout, so it is
        // rebuilt here with exactly one entry per showList item.
        offsets.clear()

        showList.forEachIndexed { index, shouldShow ->
            if (index == 0) {
                if (shouldShow) {
                    totalVisibleHeight += getItemHeight(svList, index)
                    visibleIndex = 0
                }
                // The first row never moves, and hidden rows slide beneath it.
                offsets.add(0f)
            } else {
                val holderView = svList?.findViewHolderForAdapterPosition(index)?.itemView
                if (shouldShow) {
                    visibleIndex++
                    segmentStart = visibleIndex

                    // Trace with heights 40, 50, 60, 70 and flags true,false,true,true. Hidden row
                    // 1 gets 40. Row 2 takes this branch with visibleIndex 1, gets 50 and sets
                    // removedTop to 1. Row 3 takes the else branch: 150 minus visible height 100
                    // gives 50. The result is offsets 0,40,50,50, so the visible rows close the
                    // 50-pixel gap.
                    val translation = if (removedTop == 0) {
                        removedTop = if (index > visibleIndex) 1 else 0

                        (visibleIndex until index).sumOf { getItemHeight(svList, it) }
                            .toFloat()
                    } else {
                        (0 until index).sumOf { getItemHeight(svList, it) } - totalVisibleHeight
                            .toFloat()
                    }

                    totalVisibleHeight += getItemHeight(svList, index)

                    // When expanding, rows are first placed at their collapsed positions so the
                    // animation can bring them back to 0. When collapsing, rows start from the
                    // normal layout.
                    if (isExpand) {
                        holderView?.translationY = -translation
                        holderView?.alpha = 1f
                    } else {
                        holderView?.alpha = 1f
                        holderView?.translationY = 0f
                    }

                    offsets.add(translation)
                } else {
                    // A hidden row moves up by the summed heights from segmentStart to just before
                    // itself. In the trace above, row 1 moves 40 and lands under row 0.
                    val translation = (segmentStart until index).sumOf {
                        getItemHeight(svList, it)
                    }.toFloat()

                    if (isExpand) {
                        holderView?.translationY = -translation
                        holderView?.alpha = 0f
                    } else {
                        holderView?.alpha = 1f
                        holderView?.translationY = 0f
                    }

                    offsets.add(translation)
                }
            }
        }

        return offsets
    }

    /**
     * Applies the collapsed layout immediately, without animation.
     */
    private fun applyCollapsedLayout(
        layoutContainer: View?,
        svList: RecyclerView?,
        showList: List<Boolean>
    ) {
        // With every row visible there is nothing to collapse, and the container and list sizes
        // are left untouched.
        if (areAllTrue(showList)) return

        val hiddenHeight = calculateHiddenHeight(false, svList, showList)
        // The list height is read before any change and written back below, which pins the list to
        // its measured pixel height while the container shrinks.
        val listHeight = svList?.height ?: 0

        computeItemOffsets(false, svList, showList)

        val containerHeight = layoutContainer?.height ?: 0
        val count = showList.size
        val noSingleVisible = areNoneTrue(showList)

        for (i in 0 until count) {
            val holderView =
                svList?.findViewHolderForAdapterPosition(i)?.itemView  ?: continue

            holderView.translationY = (-offsets[i])

            if (!showList[i]) {
                // When no row is visible, the first row stays opaque and on top. This matches
                // calculateHiddenHeight, which keeps the first row's height in that case.
                if (noSingleVisible && i == 0) {
                    holderView.alpha = 1f
                    // The large translationZ draws visible rows above the hidden rows that slide
                    // under them.
                    holderView.translationZ = 10_000f
                } else {
                    holderView.alpha = 0f
                    holderView.translationZ = 0f
                }
            } else {
                holderView.alpha = 1f
                holderView.translationZ = 10_000f
            }
        }


        // Update container height
        val containerParams = layoutContainer?.layoutParams as ViewGroup.LayoutParams
        // layoutContainer must be non-null and have layout params here, or the cast above throws.
        containerParams.height = (containerHeight - hiddenHeight).toInt()
        layoutContainer?.layoutParams = containerParams

        // Update RecyclerView height
        val listParams = svList?.layoutParams as FrameLayout.LayoutParams
        // svList must sit in a FrameLayout, because its params are cast to
        // FrameLayout.LayoutParams.
        listParams.height = listHeight
        svList?.layoutParams = listParams

    }

    private fun areAllTrue(list: List<Boolean>) = list.all { it }

    private fun areNoneTrue(list: List<Boolean>) = list.none { it }

    /**
     * Called each animation frame for collapse.
     */
    private fun updateCollapseFrame(
        hiddenHeight: Float,
        showList: List<Boolean>,
        svList: RecyclerView?,
        noneTrue: Boolean,
        layoutContainer: View?,
        initialContainerHeight: Int,
        initialListHeight: Int,
        animation: ValueAnimator
    ) {
        val animatedValue = animation.animatedValue as Float
        // animatedValue runs from 0 to hiddenHeight, so fraction runs from 0 to 1. A zero
        // hiddenHeight jumps straight to the end state instead of dividing by zero. Example:
        // hiddenHeight 110 and animatedValue 55 give 0.5, so a row with offset 40 sits at -20, a
        // hidden row is half transparent and the container is 55 smaller.
        val fraction = if (hiddenHeight == 0f) 1f else animatedValue / hiddenHeight

        showList.forEachIndexed { index, shouldShow ->
            val holderView = svList?.findViewHolderForAdapterPosition(index)?.itemView
                ?: return@forEachIndexed

            holderView.translationY = -(offsets[index] * fraction)

            if (!shouldShow) {
                if (noneTrue && index == 0) {
                    holderView.alpha = 1f
                    holderView.translationZ = 10_000f
                } else {
                    holderView.alpha = 1f - fraction
                    holderView.translationZ = 0f
                }
            } else {
                holderView.alpha = 1f
                holderView.translationZ = 10_000f
            }
        }

        val containerParams = layoutContainer?.layoutParams as ViewGroup.LayoutParams
        // The height is based on the height captured before the animation, so each frame sets an
        // absolute value rather than adding to the last frame.
        containerParams.height = (initialContainerHeight - animatedValue).toInt()
        layoutContainer?.layoutParams = containerParams

        val listParams = svList?.layoutParams as FrameLayout.LayoutParams
        // Re-applying the captured height keeps the list at its pre-collapse pixel size on every
        // frame.
        listParams.height = initialListHeight
        svList?.layoutParams = listParams
    }

    /**
     * Called each animation frame for expand.
     */
    private fun updateExpandFrame(
        hiddenHeight: Float,
        layoutContainer: View?,
        initialContainerHeight: Int,
        showList: List<Boolean>,
        svList: RecyclerView?,
        animation: ValueAnimator,
    ) {
        val animatedValue = animation.animatedValue as Float
        val fraction = if (hiddenHeight == 0f) 1f else animatedValue / hiddenHeight

        val containerParams = layoutContainer?.layoutParams as ViewGroup.LayoutParams
        containerParams.height = (initialContainerHeight + animatedValue).toInt()
        layoutContainer?.layoutParams = containerParams

        val noneTrue = areNoneTrue(showList)

        showList.forEachIndexed { index, shouldShow ->
            val view = svList?.findViewHolderForAdapterPosition(index)?.itemView ?: return@forEachIndexed

            // Rows move from -offset at fraction 0 back to 0 at fraction 1, which reverses the
            // collapse path, while hidden rows fade in.
            view.translationY = -(offsets[index] - (offsets[index] * fraction))

            when {
                noneTrue && index == 0 -> {
                    view.alpha = 1f
                    view.translationZ = 10_000f
                }

                !shouldShow -> {
                    view.alpha = fraction
                    view.translationZ = 0f
                }

                else -> {
                    view.alpha = 1f
                    view.translationZ = 10_000f
                }
            }
        }
    }

    /**
     * Animates expand motion, revealing hidden components.
     */
    fun animateExpand(
        layoutContainer: View?,
        svList: RecyclerView?,
        showList: List<Boolean>,
    ) {
        // Cancelling first stops an earlier animator from writing layout params while offsets are
        // rebuilt for this call.
        runningAnimator?.cancel()
        val hiddenHeight = calculateHiddenHeight(true, svList, showList)
        computeItemOffsets(true, svList, showList)

        val initialHeight = layoutContainer?.height ?: 0

        // A hiddenHeight of 0 still runs the 420 ms animator, and each frame then uses fraction 1.
        ValueAnimator.ofFloat(0f, hiddenHeight).apply {
            runningAnimator = this
            duration = 420
            addUpdateListener {
                updateExpandFrame(
                    hiddenHeight = hiddenHeight,
                    layoutContainer = layoutContainer,
                    initialContainerHeight = initialHeight,
                    showList = showList,
                    svList = svList,
                    animation = it,
                )
            }
        }.start()
    }

    /**
     * Expands immediately (no animation).
     */
    fun expandImmediately(
        layoutContainer: View?,
        svList: RecyclerView?,
        showList: List<Boolean>,
    ) {
        runningAnimator?.cancel()
        val hiddenHeight = calculateHiddenHeight(true, svList, showList)
        // The loop below resets every bound row to its expanded state, which overrides the
        // collapsed positions that computeItemOffsets sets here.
        computeItemOffsets(true, svList, showList)

        val initialHeight = layoutContainer?.height ?: 0

        val containerParams = layoutContainer?.layoutParams as ViewGroup.LayoutParams
        // The container grows by the whole hidden height in one step.
        containerParams.height = (initialHeight + hiddenHeight).toInt()
        layoutContainer?.layoutParams = containerParams

        showList.forEachIndexed { index, shouldShow ->
            val view  = svList?.findViewHolderForAdapterPosition(index)?.itemView ?: return@forEachIndexed

            view.translationY = 0f
            if (!shouldShow) {
                view.alpha = 1f
                view.translationZ = 0f
            } else {
                view.alpha = 1f
                view.translationZ = 10_000f
            }
        }
    }

    /**
     * Animates collapse motion, hiding components and shrinking layout.
     */
    fun animateCollapse(
        layoutContainer: View?,
        svList: RecyclerView?,
        showList: List<Boolean>,
    ) {
        runningAnimator?.cancel()
        val hiddenHeight = calculateHiddenHeight(false, svList, showList)
        // The list and container heights are captured once, so every frame works from the
        // pre-collapse sizes.
        val initialListHeight: Int = svList?.height ?: 0

        computeItemOffsets(false, svList, showList)

        ValueAnimator.ofFloat(0f, hiddenHeight).apply {
            runningAnimator = this
            duration = 420
            val initialHeight = layoutContainer?.height ?: 0
            val noneTrue = areNoneTrue(showList)

            addUpdateListener {
                updateCollapseFrame(
                    hiddenHeight = hiddenHeight,
                    showList = showList,
                    svList = svList,
                    noneTrue = noneTrue,
                    layoutContainer = layoutContainer,
                    initialContainerHeight = initialHeight,
                    initialListHeight = initialListHeight,
                    animation = it,
                )
            }
        }.start()
    }

    /**
     * Initializes all items into collapsed state on the first layout measurement.
     */
    fun initItemsPosition(
        layoutContainer: View?,
        svList: RecyclerView?,
        showList: List<Boolean>,
    ) {
        // An empty list returns before initialized is cleared, so isInitialized stays true.
        if (showList.isEmpty()) return

        // initialized stays false until the delayed pass below finishes. If svList is null, the
        // method returns on the next line and initialized never becomes true.
        initialized = false

        val observer = svList?.viewTreeObserver ?: return
        observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself, so the collapsed layout is applied only once, 100
                // ms after the first global layout.
                svList.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                svList.postDelayed({
                    applyFinalLayout(layoutContainer, svList)
                }, 100)
            }

            private fun applyFinalLayout(
                layoutContainer: View?,
                svList: RecyclerView,
            ) {
                val containerParams = layoutContainer?.layoutParams as ViewGroup.LayoutParams
                // Both views are reset to WRAP_CONTENT, which undoes fixed pixel heights set by
                // earlier calls. applyCollapsedLayout then reads heights in the same call, before
                // a new layout pass has run.
                containerParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutContainer?.layoutParams = containerParams

                svList.layoutParams = svList.layoutParams.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }

                applyCollapsedLayout(layoutContainer, svList, showList)

                // Posting defers the flag and the callback to a later main-thread message, after
                // the layout changes above have been requested.
                svList.post { markInitialized() }
            }

            private fun markInitialized() {
                setInitialized(true)
                getListener()?.onInitialized()
            }
        })
    }

    /**
     * Reads the height of the list's child at this layout index. A null list or a missing child
     * counts as 0, which drops that row out of every sum.
     */
    fun getItemHeight(recyclerView: RecyclerView?, position: Int): Int {
        return recyclerView?.getChildAt(position)?.height ?: 0
    }


    fun getListener(): InitListener? {
        return this.listener
    }

    fun isInitialized(): Boolean {
        return this.initialized
    }

    fun setInitialized(value: Boolean) {
        this.initialized = value
    }

    fun setListener(value: InitListener?) {
        this.listener = value
    }

    /**
     * Optional init-complete listener.
     */
    interface InitListener {
        fun onInitialized()
    }
}

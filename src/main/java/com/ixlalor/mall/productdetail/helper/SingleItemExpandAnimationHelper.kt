/*
 * Animates a group of RecyclerView rows folding under a parent row and unfolding again, and
 * reports the height change either to a SpecsNestedScrollView or by resizing a header view.
 * expandItems measures the child rows and records their offsets from the parent in viewOffsets. It
 * then drives translateItems, where the children fade out while the rows after them slide up by
 * the summed height. collapseItems runs the reverse: the children fade back in and the later rows
 * slide down. Both update the shared totalReduceHeight, so each collapse is expected to follow the
 * expansion of the same rows.
 */
package com.ixlalor.mall.productdetail.helper

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlalor.mall.productdetail.view.SpecsNestedScrollView

class SingleItemExpandAnimationHelper {

    /**
     * Vertical offset of each child row from its parent row in window coordinates. expandItems
     * writes it and collapseItems reads it back, and a view that was never recorded reads as 0.
     */
    private val viewOffsets = HashMap<View, Float>()
    /**
     * The index goes to getChildAt, so it is a layout child index, not an adapter position. A
     * missing view or a null RecyclerView counts as height 0.
     */
    private fun getChildHeight(recyclerView: RecyclerView?, index: Int): Int {
        val view = recyclerView?.getChildAt(index)
        return view?.height ?: 0
    }

    /**
     * Running sum of the heights hidden by expansions minus those restored by collapses. It
     * persists across calls and is passed whole to setReduceHeight each time it changes.
     */
    private var totalReduceHeight = 0f

    /**
     * Height of the row at position together with its child rows, as the animations measure them;
     * with withHeader the header view's height is added.
     */
    fun measureItemsHeight(
        headerView: View?,
        recyclerView: RecyclerView?,
        position: Int,
        childIndexList: MutableList<Int>,
        itemCount: Int,
        specsNestedScrollView: SpecsNestedScrollView? = null,
        withHeader: Boolean = false
    ): Float {
        // Indices outside 0 until itemCount add nothing. For example, position 2 with height 120
        // and children [3, 9] with itemCount 5, where row 3 is 80 high, gives 200, because 9 is
        // filtered out.
        var total = if (position in 0 until itemCount) getChildHeight(recyclerView, position).toFloat() else 0f
        childIndexList.filter { it in 0 until itemCount }.forEach { total += getChildHeight(recyclerView, it) }
        if (withHeader) total += headerView?.height ?: 0
        return total
    }

    fun expandItems(
        headerView: View?,
        recyclerView: RecyclerView?,
        position: Int,
        childIndexList: MutableList<Int>,
        itemCount: Int,
        specsNestedScrollView: SpecsNestedScrollView? = null,
        isAnimate: Boolean = true
    ): Float {
        // The heights are captured before animating, so every frame works from the starting values
        // rather than from the previous frame's result.
        var headerViewHeight = (headerView?.height ?: 0)
        var recyclerViewHeight = (recyclerView?.height ?: 0)
        val parentView = recyclerView?.getChildAt(position)
        val parentItemLoc = IntArray(2)
        parentView?.getLocationInWindow(parentItemLoc)
        var totalHeight = 0f
        val originalOffsetList = mutableListOf<Float>()
        val originalTranslateY = mutableListOf<Float>()
        // Holds the current translationY of every adapter position, or 0 where no view holder is
        // bound, so that translateItems shifts rows relative to where they already are.
        for (i in 0 until itemCount) {
            val view = recyclerView?.findViewHolderForAdapterPosition(i)?.itemView
            originalTranslateY.add(view?.translationY ?: 0f)
        }
        //to expand here
        childIndexList.forEach {
            val viewHolder = recyclerView?.findViewHolderForAdapterPosition(it)
            val view = viewHolder?.itemView
            val childItemLoc = IntArray(2)
            view?.getLocationInWindow(childItemLoc)
            // Distance of the child below the parent row in window coordinates; a parent at y 400
            // and a child at y 520 give 120.
            val childofsetY = (childItemLoc[1] - parentItemLoc[1]).toFloat()
            view?.let { v ->
                viewOffsets[v] = childofsetY
            }
            originalOffsetList.add(childofsetY)
            // The height is read by child index through getChildAt, while the view above was
            // looked up by adapter position.
            val height = getChildHeight(recyclerView, it)
            totalHeight += height
        }
        if (isAnimate) {
            // Animates the hidden distance from 0 to totalHeight over 420 ms, and each frame's
            // value goes to translateItems as the distance moved so far.
            ValueAnimator.ofFloat(0f, totalHeight).setDuration(420).run {
                addUpdateListener { animation ->
                    val fraction = animation.animatedValue as Float
                    translateItems(
                        recyclerView,
                        position,
                        itemCount,
                        fraction,
                        totalHeight,
                        parentView,
                        childIndexList,
                        originalTranslateY,
                        originalOffsetList
                    )
                    // ValueAnimator's last frame delivers exactly the end value, so the shared
                    // total grows once per expansion, after the rows stop moving.
                    if (fraction == totalHeight && specsNestedScrollView != null) {
                        totalReduceHeight += totalHeight
                        specsNestedScrollView.setReduceHeight(totalReduceHeight)
                    }
                    // Without a scroll view, the header shrinks by the distance moved so far,
                    // while the RecyclerView is pinned to its starting height. For example, a 600
                    // px header is 450 px high at 150 px into the animation.
                    if (specsNestedScrollView == null) {
                        val headerViewLayoutParam = headerView?.layoutParams as ViewGroup.LayoutParams
                        headerViewLayoutParam.height = (headerViewHeight - fraction).toInt()
                        headerView?.layoutParams = headerViewLayoutParam
                        val recyclerViewLayoutParams = recyclerView?.layoutParams as ViewGroup.LayoutParams
                        recyclerViewLayoutParams.height = recyclerViewHeight
                        recyclerView?.layoutParams = recyclerViewLayoutParams
                    }
                }
                start()
            }
        } else {
            // Passing totalHeight as the moved distance makes the ratio 1, so the rows jump
            // straight to their end state.
            translateItems(
                recyclerView,
                position,
                itemCount,
                totalHeight,
                totalHeight,
                parentView,
                childIndexList,
                originalTranslateY,
                originalOffsetList
            )
            if (specsNestedScrollView != null) {
                totalReduceHeight += totalHeight
                specsNestedScrollView.setReduceHeight(totalReduceHeight)
            } else {
                headerView?.layoutParams?.let { lp ->
                    lp.height = (headerViewHeight - totalHeight).toInt()
                    headerView.layoutParams = lp
                }
                recyclerView?.layoutParams?.let { lp ->
                    lp.height = recyclerViewHeight
                    recyclerView.layoutParams = lp
                }
            }
        }
        // Summed height of the child rows, which is 0 when none of them are laid out.
        return totalHeight
    }


    fun collapseItems(
        headerView: View?,
        recyclerView: RecyclerView?,
        position: Int,
        childIndexList: MutableList<Int>,
        itemCount: Int,
        specsNestedScrollView: SpecsNestedScrollView? = null
    ) {
        var headerViewHeight = (headerView?.height ?: 0)
        val parentView = recyclerView?.getChildAt(position)
        // The children are first placed on the parent row's translationY, so they fade in from
        // under the parent.
        val parentItemtransY = parentView?.translationY ?: 0f
        val originalOffsetList = mutableListOf<Float>()
        var totalHeight = 0f
        childIndexList.forEach {
            val viewHolder = recyclerView?.findViewHolderForAdapterPosition(it)
            val view = viewHolder?.itemView
            view?.let {
                originalOffsetList.add(viewOffsets[it] ?: 0f)
                it.translationY = parentItemtransY
            }
            val height = getChildHeight(recyclerView, it)
            totalHeight += height
        }
        // Recorded after the children are repositioned, so the slide down starts from the rows'
        // current positions.
        val originalTranslateY = mutableListOf<Float>()
        for (i in 0 until itemCount) {
            val view = recyclerView?.findViewHolderForAdapterPosition(i)?.itemView
            originalTranslateY.add(view?.translationY ?: 0f)
        }
        ValueAnimator.ofFloat(0f, totalHeight).setDuration(420).run {
            addUpdateListener { animation ->
                val fraction = animation.animatedValue as Float
                // Share of the collapse done, from 0 to 1. A total of 0 counts as finished, which
                // avoids dividing by zero.
                val ratio = if (totalHeight == 0f) 1f else fraction / totalHeight
                for (i in position + 1 until itemCount) {
                    var view = recyclerView?.findViewHolderForAdapterPosition(i)?.itemView
                    // The children fade back in as the ratio rises. Other rows move only while
                    // fully opaque, so rows left faded by another group stay put.
                    if (childIndexList.contains(i)) {
                        view?.alpha = ratio
                        view?.translationZ = 0f
                    } else if (view?.alpha == 1f) {
                        view?.translationY = originalTranslateY[i] + totalHeight * ratio
                        view?.alpha = 1f
                        view?.translationZ = 10000f
                    }
                }
                // Removes from totalReduceHeight what the matching expandItems added, once the
                // animation reaches its end.
                if (ratio == 1f && specsNestedScrollView != null) {
                    totalReduceHeight -= totalHeight
                    specsNestedScrollView.setReduceHeight(totalReduceHeight)
                }

                // The header grows back by the distance moved, the reverse of the shrinking done
                // in expandItems.
                if (specsNestedScrollView == null) {
                    val headerViewLayoutParam = headerView?.layoutParams as ViewGroup.LayoutParams
                    headerViewLayoutParam.height = (headerViewHeight + fraction).toInt()
                    headerView?.layoutParams = headerViewLayoutParam
                }
            }
            start()
        }
    }

    private fun translateItems(
        recyclerView: RecyclerView?,
        position: Int,
        itemCount: Int,
        fraction: Float,
        totalHeight: Float,
        parentView: View?,
        childIndexList: List<Int>,
        originalTranslateY: List<Float>,
        originalOffsetList: List<Float>
    ) {
        // For example, a totalHeight of 300 and a value of 150 give a ratio of 0.5. The children
        // then sit at alpha 0.5, and the other later rows sit 150 px above their recorded
        // translationY.
        val ratio = if (totalHeight == 0f) 1f else fraction / totalHeight
        // The parent and the sliding rows are raised to Z 10000 while the children drop to 0, so
        // the moving rows draw over the children they cover.
        parentView?.translationZ = 10000f
        for (i in position + 1 until itemCount) {
            val view = recyclerView?.findViewHolderForAdapterPosition(i)?.itemView
            if (childIndexList.contains(i)) {
                view?.alpha = 1f - ratio
                view?.translationZ = 0f
            } else if (view?.alpha == 1f) {
                view?.translationY = originalTranslateY[i] - totalHeight * ratio
                view?.alpha = 1f
                view?.translationZ = 10000f
            }
        }
    }



}

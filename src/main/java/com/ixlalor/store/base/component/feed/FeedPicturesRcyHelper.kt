/*
 * Prepares a feed entry's picture RecyclerView from its number of picture URLs. The count chooses
 * the grid's column count and the right padding, and also goes to PicturesItemDecoration. A
 * FeedPictureAdapter over the same entity then fills the cells. Each call to setupRecyclerView
 * adds one more item decoration to the view.
 */
package com.ixlalor.store.base.component.feed

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.platform.tools.SizeUtils

class FeedPicturesRcyHelper(
    private val feedItemView: FeedItemPicsView,
    private val context: Context,
    private val entity: FeedContentEntity,
    private val rcyView: RecyclerView
) {
    companion object

    private val defaultSpacing by lazy {
        SizeUtils.dSize(90f)
    }

    private val wideSpacing by lazy {
        SizeUtils.dSize(96f)
    }

    private val narrowSpacing by lazy {
        SizeUtils.dSize(42f)
    }

    /**
     * Right padding by count: 1 gets defaultSpacing, 2 or 4 get wideSpacing, and 0, 3, 5 or more
     * get narrowSpacing.
     */
    private fun getPaddingForCount(picSize: Int): Int {
        return when (picSize) {
            1 -> {
                defaultSpacing
            }
            2, 4 -> {
                wideSpacing
            }
            else -> {
                narrowSpacing
            }
        }
    }

    /**
     * Columns by count: 4 pictures fill a 2 by 2 grid, while 5 use 3 columns over two rows.
     */
    private fun getSpanCount(picSize: Int): Int {
        return when (picSize) {
            1 -> 1
            2, 4 -> 2
            else -> 3
        }
    }

    fun setupRecyclerView() {
        val picSize = entity.pictureUrls?.size ?: 0
        val spanCount = getSpanCount(picSize)
        val gridLayoutManager = GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false)
        val picturesItemDecoration = PicturesItemDecoration(picSize)
        rcyView.apply {
            layoutManager = gridLayoutManager
            addItemDecoration(picturesItemDecoration)
            adapter = FeedPictureAdapter(entity, feedItemView)
            // Only the right side is padded; left, top and bottom are reset to 0.
            setPadding(0, 0, getPaddingForCount(picSize), 0)
        }
    }
}

/*
 * Shows a feed entry's picture URLs as grid cells, one cell per URL, each loaded through
 * ImageLoader with a placeholder colour. All cells share one height: the larger size when the
 * entry holds exactly one picture, the smaller one otherwise. Each cell remembers the size of its
 * loaded bitmap and passes the URL and that size to the FeedItemPicsView when tapped.
 */
package com.ixlalor.store.base.component.feed

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.platform.imageloader.ImageLoader
import com.heytap.store.platform.imageloader.RequestListener
import com.heytap.store.platform.tools.SizeUtils
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.DiscoverFeedContentPicturesItemBinding

class FeedPictureAdapter(
    private val entity: FeedContentEntity,
    private val feedItemView: FeedItemPicsView
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * These are not read on click; each cell passes the size of its own loaded bitmap. They
     * stay 0.
     */
    private var pictureWidth = 0
    private var pictureHeight = 0
    /**
     * Built on first use from SizeUtils.dSize(160f); used only when the entry has exactly one
     * picture.
     */
    private val singleImageSize by lazy {
        SizeUtils.dSize(160f)
    }
    private val multiImageSize by lazy {
        SizeUtils.dSize(90f)
    }

    /**
     * A null URL list gives zero cells.
     */
    override fun getItemCount(): Int = entity.pictureUrls?.size ?: 0

    /**
     * 创建ViewHolder，重用ViewHolder
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<DiscoverFeedContentPicturesItemBinding>(
            LayoutInflater.from(viewGroup.context),
            R.layout.discover_feed_content_pictures_item,
            viewGroup,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * 绑定ViewHolder，基础数据赋值
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // The holder's current adapter position is used rather than the position argument; -1
        // means the holder is no longer tied to an item, so nothing is bound.
        val adapterPosition = viewHolder.adapterPosition
        if (adapterPosition == -1) {
            // 位置无效时不绑定
            return
        }
        // A null list or an index past its end falls back to an empty URL instead of throwing.
        val photoUrl = entity.pictureUrls?.getOrNull(adapterPosition) ?: ""
        viewHolder.binding.setPictureUrl(photoUrl)
        // Height depends on the total count, not on this cell: with 1 URL the cell gets
        // singleImageSize, and with 3 URLs every cell gets multiImageSize.
        viewHolder.binding.pictureView.layoutParams.height = getItemHeight(entity.pictureUrls?.size ?: 0)

        // These locals are shared by the load listener and the click lambda below. They stay 0
        // until onReady gets a non-null bitmap, so a tap before loading finishes, or after a
        // failure, reports 0 by 0.
        var cellWidth = 0
        var cellHeight = 0
        ImageLoader.load(photoUrl)
            .placeholder(R.color.color_imaeg_placeholder)
            .into(
                viewHolder.binding.pictureView,
                object : RequestListener {
                    override fun onReady(resource: Bitmap?) {
                        if (null == resource) return
                        cellWidth = resource.width
                        cellHeight = resource.height
                    }

                    // A failed load leaves the cell size at 0.
                    override fun onFailure(throwable: Throwable?) {}
                }
            )

        // 每张图片单击事件
        viewHolder.binding.pictureView.setOnClickListener {
            // Sends the tapped view, its URL and the bitmap size known at tap time.
            feedItemView.onPhotoClick(it, photoUrl, cellWidth, cellHeight)
        }
    }

    /**
     * 根据图片数量动态显示list Item高度
     */
    private fun getItemHeight(picSize: Int): Int {
        // Counts 0 and 2 or more all get multiImageSize.
        return if (picSize == 1) singleImageSize else multiImageSize
    }
}

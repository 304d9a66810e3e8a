/*
 * Adapts a list of image URLs to banner pages. Each page inflates a data-bound image layout and
 * loads its URL through ImageLoader over a colour placeholder. Taps are passed to a
 * PhotoClickListener along with the page's image view, URL and loaded bitmap size. Until a bitmap
 * is ready, or if loading fails, the size reported for that page is 0 by 0.
 */
package com.ixlalor.store.base.component.review

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.platform.imageloader.ImageLoader
import com.heytap.store.platform.imageloader.RequestListener
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.BannerReviewItemBinding
import com.youth.banner.adapter.BannerAdapter

class BannerReviewAdapter(dataList: List<String>) :
    BannerAdapter<String, BannerReviewAdapter.ImageViewHolder>(dataList) {

    private var pictureWidth: Int = 0
    private var pictureHeight: Int = 0
    private var photoClickListener: PhotoClickListener? = null

    override fun onBindView(
        holder: ImageViewHolder, url: String, position: Int, size: Int
    ) {
        holder.binding.setImageUrl(url)
        // These locals are captured by both the click lambda and the load callback, so a tap
        // reports the size of this page's own bitmap once onReady has run.
        var boundWidth = 0
        var boundHeight = 0
        holder.binding.imageView.setOnClickListener {
            // The click hands the listener the URL plus this page's loaded picture size, which can
            // serve as a transition view.
            photoClickListener?.onPhotoClick(it!!, url, boundWidth, boundHeight)
        }
        ImageLoader.with(url)
            .placeHolder(R.color.color_imaeg_placeholder)
            .load(holder.binding.imageView, object : RequestListener {
                override fun onFailure(e: Throwable?) {

                }

                override fun onReady(bitmap: Bitmap?) {
                    // Remember the loaded picture size for the click callback
                    bitmap?.let {
                        boundWidth = it.width
                        boundHeight = it.height
                        // These adapter-wide fields are shared by all pages, so they end up
                        // holding whichever bitmap finished loading last.
                        setPictureWidth(it.width)
                        setPictureHeight(it.height)
                    }
                }

            })
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        // attachToRoot is false because the RecyclerView adds the item view to its parent itself.
        val binding = DataBindingUtil.inflate<BannerReviewItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.banner_review_item,
            parent,
            false
        )
        return ImageViewHolder(binding);
    }

    /**
     * Replaces any earlier listener; while none is set, taps do nothing.
     */
    fun setPhotoClickListener(listener: PhotoClickListener) {
        photoClickListener = listener;
    }

    fun setPictureWidth(width: Int):Unit {
        pictureWidth = width
    }
    fun setPictureHeight(height: Int):Unit {
        pictureHeight = height
    }

    /**
     * Keeps the binding so onBindView can set the URL and reach imageView for the click listener
     * and the image load.
     */
    class ImageViewHolder : RecyclerView.ViewHolder {
        val binding: BannerReviewItemBinding

        constructor(binding: BannerReviewItemBinding) : super(binding.root) {
            this.binding = binding
        }

    }

    interface PhotoClickListener {
        fun onPhotoClick(transitionView: View, url : String,pictureWidth: Int,pictureHeight: Int);
    }
}

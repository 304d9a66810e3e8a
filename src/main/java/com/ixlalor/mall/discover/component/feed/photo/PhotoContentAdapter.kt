/*
 * Binds a grid of feed photos, each a square ImageView whose side comes from heightDefault and
 * whose bitmap Glide decodes at that size. onItemViewHolderCreated attaches a data binding to
 * every new item view. convert later fetches that binding, sizes the image, starts the load and
 * binds the item entity. Load failures are reported to the image loader's global failure listener
 * before the placeholder colour is shown.
 */
package com.ixlalor.mall.discover.component.feed.photo

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.manager.GridWrapperLayoutManager
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.platform.imageloader.ImageLoader
import com.heytap.store.platform.imageloader.ImageLoaderListener
import com.heytap.store.platform.tools.DeviceUtils
import com.ixlalor.mall.discover.R
import com.ixlalor.mall.discover.databinding.FeedPhotoContentViewItemBinding
import com.ixlalor.store.base.component.utils.PadScreenAdaptationUtil
import unnamed.AccessibilityUtils

/**
 * Adapter for the photo grid of a feed item.
 */
class PhotoContentAdapter(private val layoutManager: GridWrapperLayoutManager) :
    BaseQuickAdapter<PhotoContentItemEntity, BaseViewHolder>(R.layout.feed_photo_content_view_item) {

    /**
     * Item height: on pad the usable screen width divided by the span count,
     * on phone it depends on the number of items.
     */
    private val heightDefault: Int
        get() = when {
            // Recomputed on each read. On pad the grid fills the width inside both side margins:
            // with a 1080 px screen, 40 px margins and 3 spans, (1080 - 80) / 3 = 333 by integer
            // division.
            SplitUtils.isPad() -> {
                val remain = (DeviceUtils.getScreenWidth()
                        - PadScreenAdaptationUtil.getPadHorizontalMargin() * 2) /
                        layoutManager.spanCount
                remain
            }
            // On phone the size depends on how many photos the adapter holds: one photo is shown
            // large, three sit in a row at the smallest size, and any other count, such as 2 or 4,
            // uses the middle size.
            itemCount == 0 -> 0
            itemCount == 1 -> ResourcesHelper.getAppDimensionPixelSize(com.heytap.store.base.core.R.dimen.dp_332)
            itemCount == 3 -> ResourcesHelper.getAppDimensionPixelSize(com.heytap.store.base.core.R.dimen.dp_110)
            else -> {
                ResourcesHelper.getAppDimensionPixelSize(com.heytap.store.base.core.R.dimen.dp_166)
            }
        }

    /**
     * Assigned to every image view at the end of convert, so a new value reaches only items bound
     * afterwards.
     */
    var contentDescription: String? = AccessibilityUtils.resolvePage("")

    private fun updateItemHeight(binding: FeedPhotoContentViewItemBinding?) {
        (binding?.imageView?.layoutParams)?.height = heightDefault
    }

    /**
     * Every access to the binding is null-safe, so if onItemViewHolderCreated had not bound the
     * view, convert would do nothing.
     */
    override fun convert(holder: BaseViewHolder, item: PhotoContentItemEntity) {
        val binding: FeedPhotoContentViewItemBinding? =
            DataBindingUtil.getBinding(holder.itemView)
        updateItemHeight(binding)

        // The same value goes to override, so Glide decodes a square bitmap that matches the
        // layout height just set.
        val size = heightDefault
        binding?.imageView?.let {
            Glide.with(context).asBitmap()
                .override(size, size)
                .load(item.coverUrl)
                .listener(object : RequestListener<Bitmap?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap?>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        val imageLoaderListener: ImageLoaderListener? =
                            ImageLoader.getFailureListener()
                        // A null coverUrl is reported as the text "null".
                        imageLoaderListener?.onFailure(
                            e,
                            item.coverUrl.toString()
                        )
                        // Returning false lets Glide go on to the target's onLoadFailed with the
                        // error drawable.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any?,
                        target: Target<Bitmap?>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets the target below receive the bitmap.
                        return false
                    }
                })
                .error(com.heytap.store.base.widget.R.color.color_imaeg_placeholder)
                .into(object : CustomViewTarget<ImageView, Bitmap?>(it) {

                    override fun onResourceReady(
                        bitmap: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        it.setImageBitmap(bitmap)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // The placeholder colour is also set as the background, so the cell stays
                        // coloured even when errorDrawable is null.
                        it.setBackgroundResource(com.heytap.store.base.widget.R.color.color_imaeg_placeholder)
                        it.setImageDrawable(errorDrawable)
                    }

                    override fun onResourceCleared(placeholder: Drawable?) {
                        it.setImageDrawable(placeholder)
                    }

                })
        }
        binding?.setEntity(item)
        // Applies the entity bindings now rather than on the next frame, so a recycled view never
        // shows the previous item's data.
        binding?.executePendingBindings()
        binding?.imageView?.contentDescription = contentDescription

    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Creates the binding once per holder; DataBindingUtil.getBinding in convert only finds an
        // existing one.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }
}

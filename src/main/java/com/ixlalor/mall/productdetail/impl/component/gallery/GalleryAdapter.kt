/*
 * Adapts a GalleryEntity to the banner. Each page inflates gallery_item_layout through data
 * binding, receives its GalleryItem in bind, and reports bind and click events to the entity's
 * GalleryAction. The item list and action are read once at construction, so replacing the entity's
 * action later does not reach an existing adapter.
 */
package com.ixlalor.mall.productdetail.impl.component.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.base.core.util.SplitUtils
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.GalleryItemLayoutBinding
import com.youth.banner.adapter.BannerAdapter

internal class GalleryAdapter(data: GalleryEntity) :
    BannerAdapter<GalleryItem, GalleryAdapter.GalleryViewHolder>(data.items ?: emptyList()) {

    val action: GalleryAction? = data.action

    inner class GalleryViewHolder(private val binding: GalleryItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            if (SplitUtils.isPad()) {
                binding.ivImage.scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
            binding.clickListener = View.OnClickListener { it ->
                handleItemClick(this@GalleryViewHolder, this@GalleryAdapter, it)
            }
        }

        private fun handleItemClick(
            holder: GalleryViewHolder,
            adapter: GalleryAdapter,
            view: View,
        ) {
            val item = holder.binding.galleryItem
            if (item != null) {
                // Clicks that arrive before any item is bound are ignored. getRealPosition turns
                // the holder's adapter position into the data position passed to the callback.
                adapter.action?.itemClick(adapter.getRealPosition(holder.adapterPosition), item)
            }
        }

        fun bind(position: Int, data: GalleryItem) {
            binding.galleryItem = data
            // Applies the new item to the views at once, before onBind runs, instead of waiting
            // for the next frame.
            binding.executePendingBindings()
            action?.onBind(position, data)
        }
    }


    override fun onBindView(holder: GalleryViewHolder, data: GalleryItem?, position: Int, size: Int) {
        if (data != null) {
            holder.bind(position, data)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        val binding = DataBindingUtil.inflate<GalleryItemLayoutBinding>(
            LayoutInflater.from(parent.context), R.layout.gallery_item_layout, parent, false
        )
        return GalleryViewHolder(binding)
    }

}

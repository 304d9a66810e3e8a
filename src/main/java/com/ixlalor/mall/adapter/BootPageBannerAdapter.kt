/*
 * Feeds boot-page entries into a banner carousel. onCreateHolder inflates a data-bound item layout
 * and sets the adapter itself on the binding. onBindView fills each page's image, its two text
 * views and their colours from a BootPageEntity. Both size values are chosen once, at
 * construction, depending on whether SplitUtils reports a pad.
 */
package com.ixlalor.mall.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.mall.bean.BootPageEntity
import com.ixlalor.mall.sdk.databinding.BannerBootPageItemBinding
import com.ixlalor.store.base.component.R
import com.youth.banner.adapter.BannerAdapter

class BootPageBannerAdapter constructor(dataList: MutableList<BootPageEntity>) :
    BannerAdapter<BootPageEntity, BootPageBannerAdapter.ImageViewHolder>(dataList) {

    /**
     * Resolved to pixels once: the dp_200 dimension on pads and dp_100 otherwise. Being an
     * ObservableInt, it lets anything bound to it observe changes.
     */
    private val topOffset = if (SplitUtils.isPad()) {
        ObservableInt(
            ResourcesUtils
                .getDimensionPixelOffset(R.dimen.dp_200)
        )
    } else {
        ObservableInt(
            ResourcesUtils
                .getDimensionPixelOffset(R.dimen.dp_100)
        )
    }
    /**
     * Stores the dimension resource ID picked by device type (dp_500 on pads, dp_406 otherwise),
     * and getImageHeight hands it out unchanged.
     */
    private val imageHeight = if (SplitUtils.isPad()) {
        ObservableInt(R.dimen.dp_500)
    } else {
        ObservableInt(R.dimen.dp_406)
    }


    class ImageViewHolder(val binding: BannerBootPageItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun getImageHeight(): Int {
        return imageHeight.get()
    }

    override fun onBindView(
        holder: ImageViewHolder?, data: BootPageEntity, position: Int, size: Int
    ) {
        // A null holder leaves nothing to bind, so the call returns early.
        val viewHolder = holder ?: return
        // bootPageId is used here as a drawable resource ID.
        viewHolder.binding.iconImage.setImageDrawable(
            ResourcesUtils.getDrawable(data.bootPageId)
        )
        viewHolder.binding.subtitleText.text = data.title
        viewHolder.binding.titleText.text = data.subText
        // Dark pages use the white colour resources and light pages the black ones. Both branches
        // set both text views, so a recycled holder never keeps the colours of the page it showed
        // before.
        if (data.isDarkMode) {
            viewHolder.binding.subtitleText.setTextColor(
                ResourcesUtils.getColor(R.color.color_F2FFFFFF)
            )
            viewHolder.binding.titleText.setTextColor(
                ResourcesUtils.getColor(R.color.color_BFFFFFFF)
            )
        } else {
            viewHolder.binding.subtitleText.setTextColor(
                ResourcesUtils.getColor(com.ixlalor.mall.webview.R.color.color_f2000000)
            )
            viewHolder.binding.titleText.setTextColor(
                ResourcesUtils.getColor(R.color.color_BF000000)
            )
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding: BannerBootPageItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                com.ixlalor.mall.sdk.R.layout.banner_boot_page_item,
                parent,
                false
            )
        // Makes this adapter a variable of the inflated layout before the holder is returned.
        binding.setAdapter(this)
        return ImageViewHolder(binding)
    }

}

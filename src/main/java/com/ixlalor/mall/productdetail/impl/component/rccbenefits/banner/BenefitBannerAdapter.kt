/*
 * Feeds BenefitBanner items into a banner carousel. onCreateHolder inflates a data-bound item
 * layout for each holder, and onBindView gives each slide's item to that binding, so the layout's
 * expressions do all the drawing.
 */
package com.ixlalor.mall.productdetail.impl.component.rccbenefits.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ItemBenefitBannerLayoutBinding
import com.youth.banner.adapter.BannerAdapter

class BenefitBannerAdapter(data: List<BenefitBanner>?) :
    BannerAdapter<BenefitBanner, BenefitBannerAdapter.BenefitViewHolder>(data) {
    /**
     * data may arrive null, and it is passed to the binding unchanged.
     */
    override fun onBindView(holder: BenefitViewHolder, data: BenefitBanner?, position: Int, size: Int) {
        holder.binding.banner = data
    }

    /**
     * attachToParent is false because the banner's RecyclerView attaches each item root itself.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BenefitViewHolder {
        return BenefitViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_benefit_banner_layout, parent, false
            )
        )
    }

    inner class BenefitViewHolder(val binding: ItemBenefitBannerLayoutBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)
}

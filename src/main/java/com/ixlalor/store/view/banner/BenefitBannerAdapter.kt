/*
 * Feeds BenefitBanner items into the youth banner carousel: onCreateHolder inflates one data-bound
 * item layout per holder, and onBindView writes each item's texts, background and colors into that
 * layout.
 */
package com.ixlalor.store.view.banner

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixlalor.store.R
import com.ixlalor.store.databinding.ItemBannerLayoutBinding
import com.youth.banner.adapter.BannerAdapter

class BenefitBannerAdapter(data: List<BenefitBanner>) : BannerAdapter<BenefitBanner, BenefitBannerAdapter.BenefitViewHolder>(data){

    /**
     * Keeps the generated binding so onBindView can reach the item's views without looking them
     * up.
     */
    inner class BenefitViewHolder internal constructor(binding: ItemBannerLayoutBinding) :RecyclerView.ViewHolder(binding.root) {
        val binding: ItemBannerLayoutBinding
        init {
            this.binding = binding
        }
    }

    override fun onBindView(holder: BenefitViewHolder, data: BenefitBanner?, position: Int, size: Int) {
        // Hands the whole item to the layout's binding variable, then also sets the background,
        // texts and colors directly.
        holder.binding.setBenefitBanner(data)
        data?.let {
            holder.binding.rccBg.setBackgroundResource(it.img)
        }
        // The subTitle view shows title and the title view shows desc; a null item sets both texts
        // to null.
        holder.binding.subTitle.text = data?.title
        holder.binding.title.text = data?.desc
        // Color.parseColor throws on a malformed string, and the catch keeps binding going. Each
        // color has its own try, so a bad titleColor does not skip descColor.
        try {
            data?.titleColor?.let {
                holder.binding.subTitle.setTextColor(Color.parseColor(it))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            data?.descColor?.let {
                holder.binding.title.setTextColor(Color.parseColor(it))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BenefitViewHolder {
        // attachToRoot is false because the banner's RecyclerView attaches the holder's view
        // itself.
        val binding = DataBindingUtil.inflate<ItemBannerLayoutBinding>(LayoutInflater.from(parent.context),
            R.layout.item_banner_layout, parent, false)
        return BenefitViewHolder(binding)
    }

}

/*
 * Pages lists of ItemBenefitsEntity through a banner carousel, with one RCCBenefitDetailView per
 * page. The base adapter is built with null data, so pages appear only after data is set on it.
 */
package com.ixlalor.mall.productdetail.impl.component.rccbenefits.benefit

import android.view.View
import android.view.ViewGroup
import com.youth.banner.adapter.BannerAdapter

class BenefitDetailBannerAdapter : BannerAdapter<List<ItemBenefitsEntity>, BenefitDetailBannerAdapter.BenefitViewHolder>(null) {
    override fun onBindView(holder: BenefitViewHolder, data: List<ItemBenefitsEntity>, position: Int, size: Int) {
        // The type check guards the cast. Holders made by onCreateHolder always wrap an
        // RCCBenefitDetailView.
        if (holder.view is RCCBenefitDetailView) {
            val view = holder.view as RCCBenefitDetailView
            view.setData(data)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BenefitViewHolder {
        return BenefitViewHolder(RCCBenefitDetailView(parent.context))
    }

    inner class BenefitViewHolder(val view: View) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(view)
}

/*
 * Binds a list of CarouselEntity items to rows, each of which is a newly built CarouselView.
 */
package com.ixlalor.store.base.component.carousel

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.store.base.component.R

class PadCarouselAdapter :
    BaseQuickAdapter<CarouselEntity, BaseViewHolder>(R.layout.carousel_layout) {

    override fun createBaseViewHolder(view: View): BaseViewHolder {
        // Discards the view inflated from carousel_layout and wraps a new CarouselView instead.
        return super.createBaseViewHolder(CarouselView(context))
    }

    override fun convert(holder: BaseViewHolder, item: CarouselEntity) {
       if(holder.itemView is CarouselView){
           // Sets isRemovePadding on the entity object itself before binding it.
           item.isRemovePadding = true
           (holder.itemView as CarouselView).setData(item)
       }
    }
}

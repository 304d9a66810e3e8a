/*
 * Binds each entity to one row of the horizontal redeem merch list. Per row it sets the entity,
 * resizes the row on pad screens from the shared pad content width, tints the icon for the theme,
 * then flushes the bindings so values show at once.
 */
package com.ixlalor.store.base.component.redeemmerch

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.heytap.store.base.core.util.SplitUtils
import com.ixlalor.mall.util.ThemeUtils
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.RedeemMerchViewListItemBinding
import com.ixlalor.store.base.component.rcc.BaseEntity
import com.ixlalor.store.base.component.utils.PadScreenAdaptationUtil

class RedeemMerchAdapter :
    BaseQuickAdapter<BaseEntity, BaseDataBindingHolder<RedeemMerchViewListItemBinding>>(R.layout.redeem_merch_view_list_item) {
    override fun convert(
        holder: BaseDataBindingHolder<RedeemMerchViewListItemBinding>, item: BaseEntity
    ) {
        holder.dataBinding?.apply {
            setEntity(item)
            val padContentWidth: Int = PadScreenAdaptationUtil.getPadContentWidth()
            // Pad only: rows in a split window take 270/480 of the content width, otherwise
            // 270/600, so a 1200 px content width gives 675 or 540. Phones keep the layout's
            // width.
            if (SplitUtils.isPad()) {
                val width: Int = if (SplitUtils.isRealSpitWindow()) {
                    padContentWidth * 270 / 480
                }else {
                    padContentWidth * 270 / 600
                }
                rootLayout.layoutParams.width = width
            }

            holder.dataBinding?.apply {
                iconView?.let {
                    // White icon on dark theme, black otherwise, so it contrasts with the
                    // background.
                    if (ThemeUtils.isNightMode(it.context)) {
                        it.setColorFilter(Color.WHITE)
                    } else {
                        it.setColorFilter(Color.BLACK)
                    }
                }
            }
        }?.executePendingBindings()
    }
}

/*
 * Binds a trade-in price module into a TradeInView. On each bind the module's fields are copied
 * into a TradeInViewEntity: title, background image, text color, device image and name, new-device
 * image and text, price and bonus fields, and amount. The action URI is passed to
 * WebViewManager.preloadUrls, and the entity's callback runs the module's action.
 */
package com.ixlalor.store.account.adapter.viewhodler

import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.account.data.repo.BaseModule
import com.ixlalor.store.base.component.tradein.TradeInView
import com.ixlalor.store.base.component.tradein.TradeInViewEntity
import com.ixlalor.store.global.WebViewManager

class TradeInItemProvider : BaseItemProvider<BaseModule>() {

    override val layoutId: Int
        get() = 0
    override val itemViewType: Int by lazy {
        tradeInViewType()
    }

    private fun tradeInViewType(): Int {
        // Items whose view type equals this ordinal are the ones this provider creates and binds.
        return BaseModule.ModuleType.TRADE_IN_AUTO_PRICE.ordinal
    }

    override fun convert(helper: BaseViewHolder, item: BaseModule) {
        val view = helper.itemView
        if (view is TradeInView) {
            view.setData(buildTradeInEntity(item))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        return BaseViewHolder(TradeInView(context))
    }

    private fun buildTradeInEntity(
        item: BaseModule
    ): TradeInViewEntity {
        WebViewManager.preloadUrls(arrayListOf(item.action?.uri))
        // The twelve leading arguments are matched by position, so changing the constructor's
        // parameter order would quietly remap these fields; only the last two are named.
        return TradeInViewEntity(
            item.mainTitle,
            item.backgroundImg?.mediaUrl,
            item.textColor,
            item.textColor,
            item.imageUrl,
            item.deviceName,
            item.newDeviceMedia?.mediaUrl,
            item.newDeviceDesc,
            item.oneStepPriceText,
            item.skuBonusText,
            item.skuBonus,
            "",
            eurAmount = item.eurAmount,
            actionCallBack = {
                onTradeInClick(item)
            }
        )
    }

    private fun onTradeInClick(item: BaseModule) {
        AppServiceHelper.actionResponse(item.action, context)
    }
}

/*
 * Binds a trade-in price module into a TradeInView row of a multi-type list adapter. convert
 * passes the view an entity from createTradeInEntity. That method reads titles, device names and
 * images, resolves a background that may be a plain URL or a media object, and formats a price
 * with its currency symbol. It also preloads the action URI and wraps the module action in a
 * callback.
 */
package com.ixlalor.store.service.adapter.viewholder

import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.tradein.TradeInView
import com.ixlalor.store.base.component.tradein.TradeInViewEntity
import com.ixlalor.store.global.WebViewManager
import com.ixlalor.store.service.data.entity.MediaEntity
import com.ixlalor.store.service.data.repo.ServiceModule
import com.ixlalor.store.service.data.repo.ServiceModule.ModuleType

class TradeInItemProvider : BaseItemProvider<ServiceModule>() {

    /**
     * Enum ordinal, so its value follows ModuleType's declaration order.
     */
    private val moduleType: Int by lazy { ModuleType.TRADE_IN_AUTO_PRICE.ordinal }

    override fun convert(helper: BaseViewHolder, item: ServiceModule) {
        if (helper.itemView is TradeInView) {
            (helper.itemView as TradeInView).setData(createTradeInEntity(item))
        }
    }

    override val itemViewType: Int
        get() = moduleType

    override val layoutId: Int = 0

    private fun createTradeInEntity(item: ServiceModule?): TradeInViewEntity {
        val title = item?.mainTitle
        // backgroundImg may hold a URL string or a MediaEntity. A null value matches the first
        // check, since null is a String?, so bg becomes null; any other type gives an empty
        // string.
        val bg = if (item?.backgroundImg is String?) {
            item?.backgroundImg as String?
        } else if (item?.backgroundImg is MediaEntity?) {
            (item?.backgroundImg as MediaEntity?)?.mediaUrl
        } else {
            ""
        }
        val titleColor = item?.textColor
        // Title and subtitle share the same textColor value.
        val subColor = item?.textColor
        val imgUrl = item?.imageUrl
        val productDes = item?.deviceName
        val pdUrlNew = item?.newDeviceMedia?.mediaUrl
        val pdDesNew = item?.newDeviceDesc

        var priceText = ""
        // Formats only when the price is non-null and non-empty; with a null item the chain is
        // null and skipped. For example, price "199" with a null currency formats with "" as the
        // currency, and an empty price leaves priceText as "".
        if (!item?.oneStepPrice.isNullOrEmpty()) {
            val price = item?.oneStepPrice
            val currency = item?.currency ?: ""
            priceText = AppServiceHelper.formatPriceAndCurrencySymbol(price, currency)
        }

        val topBenefit = item?.topProductBonus
        // Captures this bind's item and the provider context; the entity decides when it runs.
        val action = {
            AppServiceHelper.actionResponse(item?.action, context)
        }
        WebViewManager.preloadUrls(arrayListOf(item?.action?.uri))
        // The empty-string positions are constant for every module; currency and eurAmount are
        // passed unformatted next to the formatted priceText.
        return TradeInViewEntity(
            title, bg, titleColor, subColor, imgUrl, productDes, pdUrlNew, pdDesNew,
            priceText, "", "", "", action, "", topBenefit, item?.currency, item?.eurAmount
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(TradeInView(context))
    }
}

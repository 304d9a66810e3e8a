/*
 * Shows the official after-sales module as an OfficialListView built in code. For that reason
 * layoutId is 0, and onCreateViewHolder supplies the view instead of a layout. convert maps each
 * afterSales entry of the page response to an OfficialViewEntity, using empty strings for missing
 * fields. It passes these, together with the product name, to the view. Clicking an entry opens
 * its uri through WebServiceHelper.
 */
package com.ixlalor.mall.productdetail.itemprovider

import android.annotation.SuppressLint
import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.mall.productdetail.helper.ModuleType
import com.ixlalor.mall.productdetail.impl.api.response.ProductModuleEntity
import com.ixlalor.mall.productdetail.impl.api.response.ProductPageContent
import com.ixlalor.mall.productdetail.impl.component.official.OfficialListView
import com.ixlalor.mall.productdetail.impl.component.official.OfficialViewEntity
import com.ixlalor.servicehelper.WebServiceHelper

class OfficialItemProvider : BaseItemProvider<ProductModuleEntity>() {


    /**
     * Resolved once, on first access, to the OFFICIAL_MODULE ordinal used for adapter routing.
     */
    override val itemViewType: Int by lazy { initItemViewType() }

    private fun initItemViewType(): Int {
        return ModuleType.OFFICIAL_MODULE.ordinal
    }

    override val layoutId: Int get() {
        return 0
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: ProductModuleEntity) {
        // Rows whose view is not an OfficialListView are left untouched.
        if (helper.itemView is OfficialListView) {
            val dataList = ArrayList<OfficialViewEntity>()
            item.productResponse.pageResponse?.afterSales?.forEach {
                dataList.add(OfficialViewEntity().apply {
                    img = it.image ?: ""
                    title = it.mainTitle ?: ""
                    subTitle = it.desc ?: ""
                    // The lambda captures the page content entry itself, so each click opens that
                    // entry's own uri.
                    clickCallback = { openContentUrl(it) }
                })
            }
            (helper.itemView as OfficialListView).setData(
                item.productResponse.pageResponse?.productName, dataList
            )
        }
    }

    private fun openContentUrl(contentData: ProductPageContent) {
        // A null or blank uri makes the click do nothing.
        if (!contentData.uri.isNullOrBlank()) {
            WebServiceHelper.startWeb(
                context, contentData.uri ?: ""
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(OfficialListView(context))
    }
}

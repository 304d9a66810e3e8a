/*
 * Binds the video-commerce module row to a VideoCommerceView built in code, filling it from the
 * page response's first video-commerce entry. A missing list, entry or field becomes an empty
 * string. The attached callback opens the entry's link and reports the click.
 */
package com.ixlalor.mall.productdetail.itemprovider

import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.ixlalor.mall.productdetail.helper.ModuleType
import com.ixlalor.mall.productdetail.impl.api.response.ProductModuleEntity
import com.ixlalor.mall.productdetail.impl.component.videocommerce.VideoCommerceEntity
import com.ixlalor.mall.productdetail.impl.component.videocommerce.VideoCommerceView
import com.ixlalor.servicehelper.WebServiceHelper

class VideoCommerceItemProvider : BaseItemProvider<ProductModuleEntity>() {

    override val layoutId: Int = 0

    /**
     * The row type is the ordinal of VIDEO_COMMERCE_MODULE.
     */
    override val itemViewType: Int by lazy { videoModuleOrdinal() }

    private fun videoModuleOrdinal() = ModuleType.VIDEO_COMMERCE_MODULE.ordinal

    override fun convert(helper: BaseViewHolder, item: ProductModuleEntity) {
        val itemView = helper.itemView
        if (itemView is VideoCommerceView) {
            itemView.setData(createEntity(item))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = VideoCommerceView(context = context)
        return BaseViewHolder(view)
    }

    private fun createEntity(item: ProductModuleEntity): VideoCommerceEntity {
        // getOrNull(0) turns a null or empty list into a null entry instead of throwing.
        val videoCommerce = item.productResponse.pageResponse?.
            videoCommerces?.getOrNull(0)
        return VideoCommerceEntity().apply {
            title = videoCommerce?.mainTitle ?: ""
            desc = videoCommerce?.desc ?: ""
            uriText = videoCommerce?.uriText ?: ""
            backGroundUrl = videoCommerce?.backGroundUrl ?: ""

            // The web page opens only when both the entry and its uri are non-null. The click
            // event is still sent, with title taken from the entity, which is empty when there is
            // no entry, and content becoming "null" when productName is null.
            callback = {// 点击埋点
                videoCommerce?.apply {
                    this.uri?.apply {
                        WebServiceHelper.startWeb(context, this)
                    }
                }

                AnalyticsHelper.onEvent(
                    event = "video_commerce_click",
                    params = mapOf(
                        "current_screen" to "Store_Product detail page",
                        "content" to "${item.productResponse.pageResponse?.productName}",
                        "title" to title
                    )
                )
            }
        }
    }
}

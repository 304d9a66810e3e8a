/*
 * Binds a product module into a SingleProductView row of a multi-type list adapter. convert passes
 * the view an entity from transformSingleProductEntity. That method maps product name,
 * description, price tag, trade-in description and picture, preloads the action and media URLs
 * into the web view, and attaches callbacks. A row click always runs the module action, while an
 * image click prefers the product media page. The callbacks hold the item from the bind that made
 * them.
 */
package com.ixlalor.store.service.adapter.viewholder

import android.text.TextUtils
import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.servicehelper.WebServiceHelper
import com.ixlalor.store.base.component.singleproduct.SingleProductAction
import com.ixlalor.store.base.component.singleproduct.SingleProductEntity
import com.ixlalor.store.base.component.singleproduct.SingleProductView
import com.ixlalor.store.global.WebViewManager
import com.ixlalor.store.service.data.repo.ServiceModule
import com.ixlalor.store.service.data.repo.ServiceModule.ModuleType

class SingleProductItemProvider : BaseItemProvider<ServiceModule>() {
    /**
     * Enum ordinal, so it depends on the order of entries in ModuleType; itemViewType reports it
     * for this provider.
     */
    private val moduleType: Int by lazy { ModuleType.PRODUCT_IMAGE_MODULE.ordinal }

    override fun convert(helper: BaseViewHolder, item: ServiceModule) {
        if (helper.itemView is SingleProductView) {
            (helper.itemView as SingleProductView).setData(transformSingleProductEntity(item))
        }
    }

    override val itemViewType: Int
        get() = moduleType

    /**
     * Zero because onCreateViewHolder builds the view in code instead of inflating a layout.
     */
    override val layoutId: Int = 0

    /**
     * Nullable fields become empty strings. The discount text comes from the nested tradeIn
     * object, so a module without tradeIn gets an empty discount.
     */
    private fun transformSingleProductEntity(item: ServiceModule): SingleProductEntity {
        val singleProductEntity = SingleProductEntity()
        singleProductEntity.productPicUrl = item.productMediaUrl  ?: ""
        singleProductEntity.discountDes = item.tradeIn?.desc ?: ""
        singleProductEntity.productTitle = item.productName ?: ""
        singleProductEntity.productDes = item.desc ?: ""
        singleProductEntity.price = item.nowPriceTag ?: ""
        // Always empty; no module field feeds the original price.
        singleProductEntity.originalPrice = ""
        singleProductEntity.buttonText = item.action?.text ?: ""

        // Repeats on every bind of a recycled row; entries may be null when the action or media
        // URL is missing.
        WebViewManager.preloadUrls(arrayListOf(item.action?.uri, item.productMediaReactUrl))

        singleProductEntity.action = object: SingleProductAction() {
            override fun onExpose(data: SingleProductEntity) {

            }

            // Runs the module action regardless of productMediaReactUrl, unlike onImageClick.
            override fun onItemClick(data: SingleProductEntity) {
                AppServiceHelper.actionResponse(item.action, context)
            }

            override fun onImageClick(data: SingleProductEntity) {
                // Open the product media page if present, otherwise run the module action
                if (TextUtils.isEmpty(item.productMediaReactUrl)) {
                    AppServiceHelper.actionResponse(item.action, context)
                } else {
                    // Reached only with a non-empty URL; the Elvis just satisfies the nullable
                    // type.
                    WebServiceHelper.startWeb(context, item.productMediaReactUrl ?: "")
                }
            }

        }
        return singleProductEntity
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(SingleProductView(context))
    }

}

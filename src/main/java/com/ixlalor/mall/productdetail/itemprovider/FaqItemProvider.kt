/*
 * Renders the product's FAQ section. convert copies each FAQ's main title and description from the
 * page response into Faq entries and passes them, with the product name, to a FaqView built in
 * code. The view type is the FAQ_MODULE ordinal.
 */
package com.ixlalor.mall.productdetail.itemprovider

import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.mall.productdetail.helper.ModuleType
import com.ixlalor.mall.productdetail.impl.api.response.ProductModuleEntity
import com.ixlalor.mall.productdetail.impl.component.faq.FAQViewEntity
import com.ixlalor.mall.productdetail.impl.component.faq.Faq
import com.ixlalor.mall.productdetail.impl.component.faq.FaqView

class FaqItemProvider : BaseItemProvider<ProductModuleEntity>() {
    override var layoutId: Int = 0

    private val itemViewTypeLazy: Lazy<Int> = lazy { computeItemViewType() }

    private fun computeItemViewType(): Int {
        return ModuleType.FAQ_MODULE.ordinal
    }

    override fun convert(helper: BaseViewHolder, item: ProductModuleEntity) {
        if (helper.itemView is FaqView) {
            val faqList: MutableList<Faq> = mutableListOf()
            // A null response or a null FAQ list yields an empty list, so the view still receives
            // an entity.
            item.productResponse?.pageResponse?.faqs?.forEach {
                faqList.add(Faq(it.mainTitle, it.desc))
            }
            (helper.itemView as FaqView).setData(
                FAQViewEntity(
                    item.productResponse?.pageResponse?.productName,
                    faqList
                )
            )
        }
    }

    override val itemViewType: Int get() {
        return itemViewTypeLazy.value
    }

    /**
     * The view is constructed directly here, so layoutId is left at 0.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(FaqView(this.context))
    }
}

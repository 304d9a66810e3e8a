/*
 * Shows the phone operator options module as a PhoneOperatorView built in code, so layoutId is 0
 * and onCreateViewHolder creates the view. convert maps each operatorInfo entry of the page
 * response to an Operator, whose callback opens that operator's url. It then passes the list to
 * the view under the localized operator-options title. When operatorInfo is null, the view still
 * receives the title with an empty list.
 */
package com.ixlalor.mall.productdetail.itemprovider

import android.annotation.SuppressLint
import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.mall.productdetail.helper.ModuleType
import com.ixlalor.mall.productdetail.impl.api.response.ProductModuleEntity
import com.ixlalor.mall.productdetail.impl.component.phoneoperator.Operator
import com.ixlalor.mall.productdetail.impl.component.phoneoperator.OperatorViewEntity
import com.ixlalor.mall.productdetail.impl.component.phoneoperator.PhoneOperatorView
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.servicehelper.WebServiceHelper

class OperatorItemProvider : BaseItemProvider<ProductModuleEntity>() {


    /**
     * Resolved once, on first access, to the OPERATOR ordinal used for adapter routing.
     */
    override val itemViewType: Int by lazy { initItemViewType() }

    private fun initItemViewType(): Int {
        return ModuleType.OPERATOR.ordinal
    }

    override val layoutId: Int get() {
        return 0
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: ProductModuleEntity) {
        // Rows whose view is not a PhoneOperatorView are left untouched.
        if (helper.itemView is PhoneOperatorView) {
            val operatorList =
                item.productResponse.pageResponse?.operatorInfo
            val data = ArrayList<Operator>()
            operatorList?.forEach {
                data.add(Operator().apply {
                    img = it.image
                    desc = it.desc ?: ""
                    url = it.uri
                    // Inside apply, this refers to the Operator being built, so each callback
                    // opens its own url.
                    callback = { openOperatorUrl(this) }
                })
            }
            (helper.itemView as PhoneOperatorView).setData(
                OperatorViewEntity(
                    mainTitle = AppServiceHelper.getLocalString()?.operatorOptions ?: "",
                    operators = data
                )
            )
        }
    }

    private fun openOperatorUrl(item: Operator) {
        // Only a null url is skipped; an empty or blank url is still passed to startWeb.
        item.url?.let { url ->
            WebServiceHelper.startWeb(
                context,
                item.url ?: ""
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(PhoneOperatorView(context))
    }
}

/*
 * Shows a list of insurance options and tracks which ones are checked, using a confirmation
 * dialog. Each row's view gets a data binding when its holder is created. convert then looks that
 * binding up again to set a click listener and push the item into the bound item view. Clicking an
 * unchecked item copies its fields into a dialog entity, shows the dialog, logs an analytics event
 * and calls addCallback. Only a confirmed dialog checks the item and calls selectCallback.
 * Clicking a checked item unchecks it at once, with no dialog.
 */
package com.ixlalor.mall.productdetail.impl.component.insurance

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.mall.productdetail.helper.InsuranceDialogHelper
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductDetailInsuranceAdapterItemBinding
import com.ixlalor.mall.productdetail.impl.dialog.insuranceDialog.InsuranceDialogEntity

class InsuranceAdapter :
    BaseQuickAdapter<InsuranceItemEntity, BaseViewHolder>(
        R.layout.item_product_detail_insurance_adapter_item, null
    ) {
    /**
     * Called with the changed item after its checked state changes, both on a confirmed dialog and
     * on an uncheck.
     */
    @JvmField var selectCallback: ((InsuranceItemEntity) -> Unit)? = null
    /**
     * Called with the clicked item as soon as the dialog has been requested for an unchecked item.
     */
    @JvmField var addCallback: ((InsuranceItemEntity) -> Unit)? = null

    private val dialogHelper = InsuranceDialogHelper()

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Attaches the binding to the item view here so that getBinding in convert can find it;
        // without it getBinding returns null and every safe call in convert is skipped.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: InsuranceItemEntity) {
        val mBinding = DataBindingUtil.getBinding<ItemProductDetailInsuranceAdapterItemBinding>(
            holder.itemView
        )
        // The listener is set again on every bind, so it captures the item currently shown in a
        // recycled row.
        mBinding?.item?.setOnClickListener { itemClick ->
            onItemClick(item, this, mBinding, itemClick)

        }
        mBinding?.item?.setData(item)
        mBinding?.executePendingBindings()
    }

    private fun onItemClick(
        item: InsuranceItemEntity,
        adapter: InsuranceAdapter,
        mBinding: ItemProductDetailInsuranceAdapterItemBinding,
        itemClick: View?
    ) {
        // The state is read at click time, so the branch follows any change made by an earlier
        // confirm or uncheck.
        val isCheck = item.isChecked
        if (!isCheck) {
            val insuranceDialogEntity = InsuranceDialogEntity().apply {
                dec = item.getDecimalText()
                discountTag = item.getDiscountTag()
                originPrice = item.getOriginPrice()
                popularTag = item.getPopularTag()
                productName = item.getProductName()
                currencySymbol = item.getCurrencySymbol()
                timeLimit = item.getTimeLimit()
                presentPrice = item.getPresentPrice()
                insuranceTerms = item.getInsuranceTerms()

                skuCode = item.getSkuCode()
            }
            // The result arrives later through the lambda; a false result leaves the item
            // unchecked and the view as it was.
            dialogHelper.show(
                context = adapter.context,
                entity = insuranceDialogEntity,
                function = { confirm ->
                    onDialogConfirmed(item, mBinding, adapter, confirm)
                }
            )
            // Tracking and addCallback run straight after show returns, apart from the confirm
            // value, so they fire whatever the user answers.
            trackAddServify(item)
            addCallback?.invoke(item)
        } else {
            // 取消选择时直接更新
            item.setChecked(false)
            // Rebinds the view so its border and fields show the unchecked state.
            mBinding.item.setData(item)
            adapter.selectCallback?.invoke(item)
        }
    }

    private fun onDialogConfirmed(
        item: InsuranceItemEntity,
        mBinding: ItemProductDetailInsuranceAdapterItemBinding,
        adapter: InsuranceAdapter,
        confirm: Boolean
    ) {
        // A declined dialog changes nothing.
        if (confirm) {
            item.setChecked(true)
            mBinding.item.setData(item)
            adapter.selectCallback?.invoke(item)
        }
    }

    /**
     * Add_servify 埋点
     */
    private fun trackAddServify(entity: InsuranceItemEntity) {
        // current_screen joins the page title string and the main product name with " + ", e.g. a
        // main name "X" gives "<page title> + X"; servify_name is the insurance product name.
        AnalyticsHelper.onEvent(
            "Add_servify", mapOf(
                "current_screen" to (ResourcesUtils
                    .getString(R.string.str_product_details_page) + " + " + entity.getProductMainName()),
                "servify_name" to entity.getProductName(),
            )
        )
    }

    fun setSelectCallback(callback: ((InsuranceItemEntity) -> Unit)?) {
        selectCallback = callback
    }

    fun setAddCallback(callback: ((InsuranceItemEntity) -> Unit)?) {
        addCallback = callback
    }
}

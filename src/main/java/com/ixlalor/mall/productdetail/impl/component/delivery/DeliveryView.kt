package com.ixlalor.mall.productdetail.impl.component.delivery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ProductDeliveryViewLayoutBinding
import com.ixlalor.mall.productdetail.impl.dialog.delivery.ContactStoreDialog
import com.ixlalor.mall.productdetail.impl.dialog.delivery.DeliveryStoreDialog
import com.ixlalor.servicehelper.AppServiceHelper

/**
 * Delivery block of product detail: online delivery date, pick-up store with stock, contact store
 * and pin code. Its layout binds the observable fields below and calls the click handlers.
 */
class DeliveryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ProductDeliveryViewLayoutBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.product_delivery_view_layout, this, true
    )

    /** The pick-up store shown; the first store of the list until the user picks another. */
    val currentRetailStore = ObservableField<OfflineStore>()

    /** Whether the product can be ordered now. */
    val stateFlag = ObservableBoolean(true)

    /** Whether cash on delivery is offered. */
    val supportCod = ObservableBoolean(false)

    val pinCodeAddress = ObservableField<String>()

    /** Whether online delivery is supported (else only pick-up is shown). */
    val onlineFlag = ObservableBoolean(true)

    /** Whether a trade-in quote is applied to this order. */
    val tradeInSelected = ObservableBoolean(false)

    private var entity: DeliveryEntity? = null

    var productName: String = ""

    init {
        binding.deliveryView = this
        binding.deliveryText = DeliveryText()
        pinCodeAddress.set(AppServiceHelper.getCurrentPinCode())
    }

    fun setData(entity: DeliveryEntity) {
        this.entity = entity
        onlineFlag.set(entity.deliverySupport == true)
        currentRetailStore.set(entity.pickUpStore ?: entity.storeList?.firstOrNull())
        binding.offlineStore = currentRetailStore.get()
        binding.deliveryEntity = entity
        binding.executePendingBindings()
    }

    fun updateOrderState(orderStatus: Int?, ableToOrder: Boolean) {
        stateFlag.set(ableToOrder)
    }

    fun setViewVisible(visible: Boolean) {
        visibility = if (visible) VISIBLE else GONE
    }

    fun onAllStoreClick() {
        val stores = entity?.storeList ?: return
        DeliveryStoreDialog(context, productName, stores) {
            currentRetailStore.set(it)
            binding.offlineStore = it
        }.show()
    }

    fun onContactStoreClick() {
        ContactStoreDialog(context, productName, currentRetailStore.get()).show()
    }

    fun onPinCodeClick() {
        AppServiceHelper.showAddressDialog(context) { address ->
            if (!address.isNullOrEmpty()) pinCodeAddress.set(address)
        }
    }
}

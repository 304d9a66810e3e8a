/*
 * A bottom-sheet dialog that shows the details of one offline store through data binding. It
 * passes itself to the layout binding so the layout can call close, openMap and callStore.
 * callStore opens the phone dialer and then logs a "Pickup_at_offline_store" analytics event.
 * updateStore lets the caller rebind a different store while the dialog stays open.
 */
package com.ixlalor.mall.productdetail.impl.dialog.delivery

import android.content.Context
import android.view.ViewGroup
import com.heytap.store.base.core.R
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.mall.productdetail.impl.component.delivery.DeliveryText
import com.ixlalor.mall.productdetail.impl.component.delivery.OfflineStore
import com.ixlalor.mall.productdetail.impl.databinding.DialogContactStoreBinding
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.servicehelper.WebServiceHelper
import io.core.ui.dialog.StoreBaseDialog

class ContactStoreDialog(
    context: Context,
    private var productName: String,
    private var store: OfflineStore?
) : StoreBaseDialog<DialogContactStoreBinding>(context, R.style.Dialog_Bottom) {

    override fun getLayoutId(): Int = com.ixlalor.mall.productdetail.impl.R.layout.dialog_contact_store

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initView() {
        binding.contactStoreDialog = this
        binding.offlineStore = store
        binding.deliveryText = DeliveryText()
    }


    fun close() {
        dismiss()
    }

    fun openMap() {
        // The address detail goes into the map query without any encoding. If the store is null,
        // the template writes the text null into the query.
        WebServiceHelper.startWeb(context, "http://maps.google.com/?q=${store?.addressDetail}")
    }

    fun callStore(phone: String) {
        AppServiceHelper.startDialPage(context, phone)

        // This gives, for example, "<page label> + Phone X": the localized page name and the
        // product name, joined by " + ".
        val currentScreen = buildString {
            append(ResourcesUtils.getString(com.ixlalor.mall.productdetail.impl.R.string.str_product_details_page))
            append(" + ")
            append(productName)
        }

        // The store name is appended directly after the localized label, with no separator between
        // them.
        val buttonName = buildString {
            append(ResourcesUtils.getString(com.ixlalor.mall.productdetail.impl.R.string.str_delivery_view_on_google_map))
            append(store?.storeName)
        }

        AnalyticsHelper.onEvent(
            "Pickup_at_offline_store",
            mapOf(
                "current_screen" to currentScreen,
                "button_name" to buttonName
            )
        )
    }

    fun updateStore(store: OfflineStore?) {
        // A null store is ignored, so the current store stays bound. Only the binding changes: the
        // store field that openMap and callStore read keeps its constructor value.
        if (store == null) return
        binding.offlineStore = store
    }

}

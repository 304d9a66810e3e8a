/*
 * A bottom-sheet dialog that lists nearby offline stores and lets the user pick one. initData
 * marks the first store as selected and hands the list to the adapter, which only has an effect
 * once initView has created that adapter. The adapter's click listener moves the isSelect flag
 * from the row at selectedIndex to the tapped row. It then reports the tapped store through
 * itemCallback, logs an analytics event and dismisses the dialog. selectedIndex is the state
 * shared across taps, and it records which row currently holds the flag.
 */
package com.ixlalor.mall.productdetail.impl.dialog.delivery

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.LinearLayoutManager
import com.heytap.store.base.core.R
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.platform.tools.DeviceUtils
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.mall.productdetail.impl.component.delivery.DeliveryStoreAdapter
import com.ixlalor.mall.productdetail.impl.component.delivery.DeliveryText
import com.ixlalor.mall.productdetail.impl.component.delivery.OfflineStore
import com.ixlalor.mall.productdetail.impl.databinding.DialogNearStoreBinding
import io.core.ui.dialog.StoreBaseDialog

class DeliveryStoreDialog(
    context: Context,
    private var productName: String,
    private var stores: List<OfflineStore>?,
    private var itemCallback: (OfflineStore) -> Unit
) : StoreBaseDialog<DialogNearStoreBinding>(context, R.style.Dialog_Bottom) {

    /**
     * This starts at 0 to match initData, which marks the first store as selected.
     */
    private var selectedIndex: Int = 0

    override fun getLayoutId(): Int = com.ixlalor.mall.productdetail.impl.R.layout.dialog_near_store

    /**
     * The dp_550 starting value is replaced in initView by the screen width minus the dp_36
     * dimension.
     */
    private val contentWidth = ObservableInt(
        ResourcesUtils
            .getDimensionPixelOffset(R.dimen.dp_550)
    )

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    private var adapter: DeliveryStoreAdapter? = null

    override fun initData() {
        stores?.firstOrNull()?.isSelect?.set(true)
        adapter?.setList(stores)
    }

    override fun initView() {
        binding.deliveryStoreDialog = this
        contentWidth.set(DeviceUtils.getScreenWidth() - ResourcesUtils.getDimensionPixelOffset(R.dimen.dp_36))
        binding.deliveryText = DeliveryText()

        adapter = DeliveryStoreAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                if (selectedIndex == position) return@setOnItemClickListener

                // filterIsInstance keeps only OfflineStore items, so the position indexes are
                // correct only while every adapter item is an OfflineStore.
                val data = adapter.data.filterIsInstance<OfflineStore>()
                data.getOrNull(selectedIndex)?.isSelect?.set(false)
                data.getOrNull(position)?.isSelect?.set(true)

                itemCallback.invoke(data[position])
                trackSelection(data.getOrNull(position)?.storeName.orEmpty())
                close()
                // Example: selectedIndex is 0 and the user taps row 2. Store 0 is cleared and
                // store 2 is set. The callback and the event both get store 2, the dialog is
                // dismissed, and selectedIndex becomes 2, so a later show of this same instance
                // treats row 2 as selected.
                selectedIndex = position
            }
        }

        binding.storeList.layoutManager = LinearLayoutManager(context)
        binding.storeList.adapter = adapter
    }

    private fun trackSelection(buttonName: String) {
        val currentScreen = buildString {
            append(ResourcesUtils.getString(com.ixlalor.mall.productdetail.impl.R.string.str_product_details_page))
            append(" + ")
            append(productName)
        }
        AnalyticsHelper.onEvent(
            "Pickup_at_offline_store",
            mapOf(
                "current_screen" to currentScreen,
                "button_name" to buttonName
            )
        )
    }


    fun close() {
        dismiss()
    }

}

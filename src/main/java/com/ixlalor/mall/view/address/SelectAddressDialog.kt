/*
 * Lets the user choose a delivery location in a bottom dialog, in one of three ways: pick a saved
 * address, type a pin code, or use the device location. When the dialog starts, initData loads the
 * saved addresses from the address service and shows them in a horizontal list that ends with an
 * "add new address" entry. An RxBus add-address event clears that list and loads it again. Each
 * successful choice builds a label and passes it to saveAndApplyAddress, and then the dialog
 * dismisses. The network and bus subscriptions are added to disposables.
 */
package com.ixlalor.mall.view.address

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.base.core.activitylifecycle.ActivityHelper
import com.heytap.store.base.core.bean.AddressResponse
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rx.RxFilter
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.platform.tools.ToastUtils
import com.ixlalor.mall.network.helper.HttpParameterHelper
import com.ixlalor.mall.network.service.AddressService
import com.ixlalor.mall.sdk.databinding.DialogSelectAddressBinding
import com.ixlalor.mall.store.api.response.LogisticsAddressResponse
import com.ixlalor.mall.store.api.response.PinCodeResponse
import com.ixlalor.mall.util.LocationUtils
import com.ixlalor.mall.util.PermissionUtil
import com.ixlalor.mall.util.RegionHelper
import com.ixlalor.mall.util.showToast
import com.ixlalor.mall.webview.CommonWebActivity
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.R
import com.ixlalor.store.datastore.EasyDataStore
import io.core.ui.dialog.StoreBaseDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/**
 * The optional callback is invoked only by the current-location button, with the localized
 * use-current-location string rather than a pin code, and before any location result exists.
 */
class SelectAddressDialog(
    context: Context,
    private val callback: ((pinCode: String) -> Unit)? = null
) :
    StoreBaseDialog<DialogSelectAddressBinding>(
        context, com.ixlalor.mall.sdk.R.style.Address_Dialog_Bottom
    ) {
    override fun getLayoutId(): Int = com.ixlalor.mall.sdk.R.layout.dialog_select_address
    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    private var addressRecycler: RecyclerView? = null
    private var addressAdapter: AddressAdapter? = null
    /**
     * Holds customerAddressUrl from the address-list response; onAddNewAddress opens it outside
     * India, and it stays null until the list has loaded.
     */
    private val addressText = ObservableField<String>()

    /**
     * Read at click time by the tracking events, but copied into the input layout only once in
     * initView, so a later setProductName does not reach the input layout.
     */
    private var productName = ""

    /**
     * Subscribed at construction, so an address added elsewhere reloads the list even before the
     * dialog is shown.
     */
    init {
        //update address
        subscribeAddressAdded()
    }

    fun setProductName(productName: String) {
        this.productName = productName
    }

    override fun initView() {
        binding.close.setOnClickListener {
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvCurrentLocation.setOnClickListener {
            PermissionUtil.instance.requestLocationPermission(ActivityHelper.currentActivity()) { granted ->
                if (granted) {
                    requestLocation()
                } else {
                    showToast(R.string.str_address_location_permission_error)
                }
            }
            // The callback and tracking run as soon as the permission request starts, whatever the
            // permission result turns out to be.
            callback?.invoke(
                ResourcesUtils
                    .getString(R.string.str_address_use_current_location)
            )
            AppServiceHelper.trackEvent(
                "product_info_interaction",
                mapOf(
                    "current_screen" to "Product detail page",
                    "module" to "ETA",
                    "nav_name" to "Pincode Popup",
                    "product_name" to productName,
                    "action" to "button click",
                    "button_name" to "Use my current location",
                    "function_type" to "Login"
                )
            )
        }
        // The input layout's confirm action starts the pin code lookup.
        binding.tvSelectAddressInputLayout.setCallBack {
            queryPinCode()
        }
        binding.tvSelectAddressInputLayout.productName = productName
        addressRecycler = binding.rvAddress

        // The first lambda handles a tap on a saved address; the second handles the trailing empty
        // entry that renderAddressList appends.
        addressAdapter = AddressAdapter(
            { response ->
                onAddressSelected(response)
            },
            {
                onAddNewAddress()
            }
        )
        addressRecycler?.addItemDecoration(SelectAddressItemDecoration())
        addressRecycler?.adapter = addressAdapter
        addressRecycler?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // With decor fitting turned off, the dialog handles insets itself and moves clRoot above
        // the keyboard; for example, an IME bottom inset of 800 px sets an 800 px bottom margin,
        // and 0 resets it.
        window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val layoutParams = binding.clRoot.layoutParams
            // Requires the parent of clRoot to be a FrameLayout, otherwise the cast throws.
            val mLayoutParams = layoutParams as FrameLayout.LayoutParams
            window.decorView.setOnApplyWindowInsetsListener { v, insets ->
                val mInsets = WindowInsetsCompat.toWindowInsetsCompat(insets)
                    .getInsets(WindowInsetsCompat.Type.ime())
                val bottom = mInsets.bottom
                if (bottom > 0) {
                    mLayoutParams.setMargins(0, 0, 0, bottom)
                } else {
                    mLayoutParams.setMargins(0, 0, 0, 0)
                }
                binding.clRoot.layoutParams = mLayoutParams
                // Returns the insets unchanged so other listeners still receive them.
                insets
            }
        }
    }

    override fun initData() {

        loadAddressList()
    }

    @SuppressLint("CheckResult")
    private fun loadAddressList() {
        // The spinner is hidden in renderAddressList, which runs on both success and error.
        binding.llLoading.visibility = View.VISIBLE
        RetrofitManager.instance.get(
            AddressService::class.java
        ).getAddAddressUrl(
            HttpParameterHelper.buildBusinessRequestBody(
                "countryCode" to RegionHelper.getInstance().getCountryCode()
            )
        )
            .subscribeOn(Schedulers.io())
            .compose(RxFilter.commonProcessor<LogisticsAddressResponse>())
            .compose(RxFilter.filterResponseNotNull())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                LogUtils.log("getAddressList: ${it.data}")
                addressText.set((it.data as LogisticsAddressResponse?)?.customerAddressUrl)
                renderAddressList((it.data as LogisticsAddressResponse?)?.addressList)
            }
            .doOnError {
                // On failure the list is rendered as empty, so the spinner hides and only the
                // add-new-address entry shows.
                renderAddressList(null)
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getAddressList"))
            .addTo(disposables)
    }

    private fun renderAddressList(list: List<AddressResponse>?) {
        binding.llLoading.visibility = View.GONE
        val responseList = ArrayList<AddressResponse>()
        // Descending on isDefault puts default addresses first (true sorts above false); a null
        // list leaves only the trailing entry, so [a, b, default] becomes [default, a, b, empty].
        responseList.addAll(list?.sortedByDescending { it.isDefault } ?: emptyList())
        // trailing empty entry for the "add new address" item
        responseList.add(AddressResponse())
        addressAdapter?.let {
            it.addAddresses(responseList)
            it.notifyDataSetChanged()
        }
    }

    /**
     * Gets the device location, formats it as a label, and saves it only if RegionHelper accepts
     * the country; otherwise it shows the warning and keeps the dialog open.
     */
    private fun requestLocation() {
        LocationUtils.locate(ActivityHelper.currentActivity()) { result ->
            val tmp = LocationUtils.formatAddressLabel(result)
            RegionHelper.getInstance().checkAddressCountry(result) {  supported ->
                if (supported) {
                    saveAndApplyAddress(tmp)
                    dismiss()
                } else {
                    binding.tvSelectAddressInputLayout.setWarningViewVisible(true)
                }
            }
        }
    }

    /**
     * The event payload is ignored; the adapter is cleared first so that no stale items stay on
     * screen while the fresh list loads.
     */
    @SuppressLint("CheckResult")
    private fun subscribeAddressAdded() {
        RxBus.get().receiveEvent("rx_event_add_address", AddressResponse::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                //update UI
                addressAdapter?.let {
                    it.clear()
                    it.notifyDataSetChanged()
                }
                loadAddressList()
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint(""))
            .addTo(disposables)
    }

    private fun onAddressSelected(addressResponse: AddressResponse) {
        // The pin code is stored in RegionHelper before the label is saved. A blank city gives a
        // label such as "560001"; otherwise it gives "Bengaluru, 560001".
        RegionHelper.getInstance().setPinCode(addressResponse.postCode)
        val tmp = if (addressResponse.cityName.isNullOrBlank()) {
            addressResponse.postCode
        } else {
            "${addressResponse.cityName ?: ""}, ${addressResponse.postCode}"
        }
        saveAndApplyAddress(tmp)
        dismiss()
    }

    private fun onAddNewAddress() {
        // India opens the native add-address screen; other regions open the web URL, which is an
        // empty string if the address list never loaded. Tracking fires in both cases.
        if (RegionHelper.getInstance().isIndia()) {
            AddAddressActivity.start(context)
        } else {
            CommonWebActivity.openUrl(context, addressText.get() ?: "")
        }
        AppServiceHelper.trackEvent(
            "product_info_interaction",
            mapOf(
                "current_screen" to "Product detail page",
                "module" to "ETA",
                "nav_name" to "Pincode Popup",
                "product_name" to productName,
                "action" to "button click",
                "button_name" to "Add new address",
                "function_type" to "Login"
            )
        )
    }

    @SuppressLint("CheckResult")
    private fun queryPinCode() {
        // Whitespace-only input counts as blank: it shows a toast and sends no request.
        if (binding.tvSelectAddressInputLayout.getPinCode().isBlank()) {
            ToastUtils.show(ResourcesUtils.getString(R.string.enter_pin_code))
            return
        }
        // doFinally swaps the loading indicator back to the check button after success, null data
        // or error.
        binding.tvSelectAddressInputLayout.showLoadingIndicator()
        RetrofitManager.instance.get(
            AddressService::class.java
        ).queryPinCode(
            HttpParameterHelper.buildBusinessRequestBody(
                "pinCode" to binding.tvSelectAddressInputLayout.getPinCode()
            )
        )
            .subscribeOn(Schedulers.io())
            .compose(RxFilter.commonProcessor<PinCodeResponse>())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Null data means the pin code was not recognized, so the warning shows and the
                // dialog stays open.
                if (it.data != null) {
                    binding.tvSelectAddressInputLayout.setWarningViewVisible(false)
                    // Builds "city, pin" such as "Pune, 411001", or just the city when the
                    // returned pin code is blank.
                    val tmp = StringBuilder().apply {
                        append((it.data as PinCodeResponse).cityName)
                        if (!(it.data as PinCodeResponse).pinCode.isBlank()) {
                            append(", ")
                            append((it.data as PinCodeResponse).pinCode)
                        }
                    }.toString()
                    // Stores the pin code from the server response, not the text the user typed.
                    RegionHelper.getInstance().setPinCode((it.data as PinCodeResponse).pinCode)
                    saveAndApplyAddress(tmp)
                    dismiss()
                } else {
                    binding.tvSelectAddressInputLayout.setWarningViewVisible(true)
                }
            }
            .doOnError {
                binding.tvSelectAddressInputLayout.setWarningViewVisible(true)
            }.doFinally {
                binding.tvSelectAddressInputLayout.showCheckButton()
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("queryPinCode"))
            .addTo(disposables)
    }

    /**
     * Persists the label under "current_location" first, then broadcasts it on RxBus and through
     * AddressDialogUtil, so listeners that read the store find the new value.
     */
    private fun saveAndApplyAddress(tmp:String){
        EasyDataStore.putString("current_location", tmp)
        RxBus.get().sendEvent(
            "rx_event_update_current_address", tmp
        )
        AddressDialogUtil.notifyAddressUpdated(tmp)
    }
}

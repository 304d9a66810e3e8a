/*
 * Bottom dialog that sets the user's delivery location in one of three ways: by a typed pin code,
 * by the device's location, or by opening saved addresses after login. On success, the pin-code
 * and location paths both save the address label under "current_location", send it as
 * "rx_event_update_current_address" on RxBus, pass it to AddressDialogUtil and dismiss. On failure
 * they show the pin-code view's warning and the dialog stays open. The embedded PinCodeInputView
 * calls back into onQueryPinCodeRequested, and Rx subscriptions are added to the base dialog's
 * disposables.
 */
package com.ixlalor.mall.view.address

import android.content.Context
import android.widget.FrameLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.ObservableBoolean
import com.heytap.store.base.core.activitylifecycle.ActivityHelper
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rx.RxFilter
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.KeyboardUtils
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.platform.tools.ToastUtils
import com.heytap.user.UserServiceHelper
import com.ixlalor.mall.network.helper.HttpParameterHelper
import com.ixlalor.mall.network.service.AddressService
import com.ixlalor.mall.sdk.R
import com.ixlalor.mall.sdk.databinding.DialogConfirmAddressBinding
import com.ixlalor.mall.store.api.response.PinCodeResponse
import com.ixlalor.mall.util.LocationUtils
import com.ixlalor.mall.util.ObusReportUtil
import com.ixlalor.mall.util.PermissionUtil
import com.ixlalor.mall.util.RegionHelper
import com.ixlalor.mall.util.showToast
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.datastore.EasyDataStore
import io.core.ui.dialog.StoreBaseDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 *    ConfirmAddressDialog
 *
 * 确认地址对话框
 */
class ConfirmAddressDialog(
    context: Context,
    private var callback: ((String) -> Unit)? = null
) : StoreBaseDialog<DialogConfirmAddressBinding>(context, R.style.Address_Dialog_Bottom) {

    /**
     * getHeight reads themeLazy and getWidth reads styleLazy; both yield -1, so the crossed
     * pairing changes nothing.
     */
    private val layoutResLazy = lazy { R.layout.dialog_confirm_address }
    private val styleLazy = lazy { -1 }
    private val themeLazy = lazy { -1 }

    var productName: String = ""
    /**
     * Starts from the login state at construction and is then kept current by
     * subscribeSignInStatus once initView has run.
     */
    val loginState = ObservableBoolean(UserServiceHelper.isLogin())

    /**
     * 请求当前所在地址
     */
    private fun requestCurrentLocation() {
        // Reached only after onLocationPermissionResult receives a granted result; the located
        // address must also pass the region check before anything is stored.
        LocationUtils
            .locate(ActivityHelper.currentActivity()) { address ->
                val displayAddress = LocationUtils.formatAddressLabel(address)

                //检查地址所属地区
                RegionHelper.getInstance()
                    .checkAddressCountry(address) { isChecked: Boolean ->
                        if (isChecked) {
                            //存定位地址
                            EasyDataStore.putString("current_location", displayAddress)

                            // The store, bus event and AddressDialogUtil call happen before
                            // dismiss, so listeners receive the label while the dialog is still
                            // showing.
                            RxBus.get()
                                .sendEvent("rx_event_update_current_address", displayAddress)

                            // AddressDialogUtil gets the same formatted label as the bus event.
                            AddressDialogUtil.notifyAddressUpdated(displayAddress)
                            dismiss()
                        } else {
                            // An address outside the region only shows the warning; nothing is
                            // stored and the dialog remains open.
                            binding.viewPinCode.setWarningViewVisible(true)
                        }
                    }
            }
    }

    /**
     * 请求检查pinCode
     */
    private fun onQueryPinCodeRequested() {
        queryPinCode()
    }

    override fun getLayoutId() = layoutResLazy.value

    override fun getHeight() = themeLazy.value

    override fun getWidth() = styleLazy.value

    /**
     * productName is copied to the pin-code view only here, so it must be assigned before initView
     * runs for the Check tracking event to carry it.
     */
    override fun initView() {
        binding.dialog = this

        binding.viewPinCode.setCallBack(::onQueryPinCodeRequested)

        binding.viewPinCode.productName = productName

        subscribeSignInStatus()

        // With the decor no longer fitting system windows, the listener lifts the address
        // container above the keyboard using a bottom margin. For example, a 700 px IME inset
        // gives a 700 px margin, and closing the keyboard resets it to 0.
        window?.let {
            WindowCompat.setDecorFitsSystemWindows(it, false)
            val lp = binding.addressContainer.layoutParams as FrameLayout.LayoutParams
            it.decorView.setOnApplyWindowInsetsListener { view, insets ->
                val tmpInsets = WindowInsetsCompat.toWindowInsetsCompat(insets)
                //键盘高度作为Margin
                val imeInsets = tmpInsets.getInsets(WindowInsetsCompat.Type.ime())
                if (imeInsets.bottom > 0) {
                    lp.setMargins(0, 0, 0, imeInsets.bottom)
                } else {
                    lp.setMargins(0, 0, 0, 0)
                }
                // The params are reassigned so that the changed margin triggers a relayout; the
                // insets are returned unchanged for other consumers.
                binding.addressContainer.layoutParams = lp
                insets
            }
        }
    }

    /**
     * 未登录则去登录，已登录则展示已保存的地址
     */
    fun showSavedAddresses() {
        // A logged-out user is sent to login and this dialog stays open with no tracking event;
        // only the logged-in path opens SelectAddressDialog, dismisses and tracks.
        if (!UserServiceHelper.isLogin()) {
            UserServiceHelper.startLogin(
                ObusReportUtil.getContextPageName(context, "ConfirmAddressDialog")
                    + " " + "ConfirmAddressDialog")
            return
        }
        SelectAddressDialog(context).show()
        dismiss()

        //埋点
        val pram = mapOf(
            "current_screen" to "Product detail page",
            "module" to "ETA",
            "nav_name" to "Pincode Popup",
            "product_name" to productName,//商品名称
            "action" to "button click",
            "button_name" to "Log in to use saved addresses",
            "function_type" to "unLogin"
        )
        AppServiceHelper.trackEvent("product_info_interaction", pram)
    }

    /**
     * 使用定位权限查询
     */
    fun useCurrentLocation() {
        val activity = ActivityHelper.currentActivity()

        // The permission result arrives asynchronously, so the callback below fires with the "use
        // current location" string before location is known or even permitted.
        PermissionUtil.requestLocationPermission(activity) { isOK: Boolean ->
            onLocationPermissionResult(isOK)
        }
        callback?.invoke(ResourcesUtils.getString(com.ixlalor.store.R.string.str_address_use_current_location))

        val params = mapOf(
            "current_screen" to "Product detail page",
            "module" to "ETA",
            "nav_name" to "Pincode Popup",
            "product_name" to productName,//商品名称
            "action" to "button click",
            "button_name" to "Use my current location",
            "function_type" to "unLogin"
        )
        AppServiceHelper.trackEvent("product_info_interaction", params)
    }

    /**
     * 根据pinCode获取地址
     */
    private fun queryPinCode() {
        // A blank or whitespace-only pin code gets a toast and sends no request, so the loading
        // indicator is never shown for it.
        val pinCode = binding.viewPinCode.getPinCode()
        if (pinCode.isBlank()) {
            ToastUtils.show(ResourcesUtils.getString(com.ixlalor.store.R.string.enter_pin_code))
            return
        }
        //loading
        binding.viewPinCode.showLoadingIndicator()

        // doFinally restores the check button after success, null data or error alike, undoing
        // showLoadingIndicator.
        RetrofitManager.createService(AddressService::class.java)
            .queryPinCode(HttpParameterHelper.buildBusinessRequestBody("pinCode" to pinCode))
            .subscribeOn(Schedulers.io())
            .compose(RxFilter.commonProcessor())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { response ->
                if (response.data != null) {
                    binding.viewPinCode.setWarningViewVisible(false)
                    // The label is the city name, plus ", pinCode" when the returned pin code is
                    // not blank. For example, "Pune" with "411001" gives "Pune, 411001", while
                    // "Pune" with a blank code gives "Pune".
                    val address = StringBuilder()
                    val data = response.data as PinCodeResponse
                    address.append(data.cityName)
                    if (data.pinCode.isNotBlank()) {
                        address.append(", ")
                        address.append(data.pinCode)
                    }

                    // The returned pin code goes to RegionHelper before the label is saved and
                    // broadcast.
                    RegionHelper.getInstance().setPinCode(data.pinCode)

                    EasyDataStore.putString("current_location", address.toString())
                    RxBus.get()
                        .sendEvent("rx_event_update_current_address", address.toString())
                    AddressDialogUtil.notifyAddressUpdated(address.toString())
                    hideKeyboardAndDismiss()
                } else {
                    // A response without data counts as an invalid pin code, the same as a request
                    // error.
                    binding.viewPinCode.setWarningViewVisible(true)
                }
            }
            .doOnError {
                binding.viewPinCode.setWarningViewVisible(true)
            }
            .doFinally { binding.viewPinCode.showCheckButton() }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("queryPinCode"))
            .addTo(disposables)
    }

    /**
     * throttleFirst keeps only the first login event in each 500 ms window. For example, events at
     * 0 ms and 200 ms set loginState once. If toLoginObservable returns null, nothing is
     * subscribed.
     */
    private fun subscribeSignInStatus() {
        UserServiceHelper
            .toLoginObservable()?.throttleFirst(500L, TimeUnit.MILLISECONDS)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnNext { s -> loginState.set(s) }
            ?.subscribe(Functions.emptyConsumer(), RxAction.errorPrint("subscribeSignInStatus"))
            ?.addTo(disposables)
    }

    /**
     * The keyboard is hidden through the pin-code view before dismissing, so it doesn't outlive
     * the dialog.
     */
    fun hideKeyboardAndDismiss() {
        KeyboardUtils.hideSoftInput(binding.viewPinCode)
        dismiss()
    }

    //定位权限处理结果
    private fun onLocationPermissionResult(isOK: Boolean) {
        // A denied permission only shows a toast; no location request is made.
        if (isOK) {
            requestCurrentLocation()
        } else {
            showToast(com.ixlalor.store.R.string.str_address_location_permission_error)
        }
    }

}

/*
 * Opens address dialogs and passes address changes to a React Native screen. Both show functions
 * pick a dialog by the same test. SelectAddressDialog opens when the stored "is_empty_device_list"
 * flag is false and the user is logged in, and otherwise ConfirmAddressDialog opens. A missing
 * flag reads as true, so it leads to the confirm dialog.
 */
package com.ixlalor.mall.view.address

import android.app.Activity
import android.content.Context
import com.facebook.react.bridge.Arguments
import com.heytap.store.base.core.bean.AddressResponse
import com.heytap.user.UserServiceHelper
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.datastore.EasyDataStore
import com.ixlalor.store.react.base.ReactNativeUtils
import com.ixlalor.store.react.base.activity.BaseReactActivity

object AddressDialogUtil {
    /**
     * The event is emitted only when the current activity is a BaseReactActivity, and other
     * activities are skipped silently. Any exception is caught and printed, so callers never see a
     * failure.
     */
    fun notifyAddressUpdated(address: String) {
        try {
            val activity: Activity? = AppServiceHelper.getCurrentActivity()
            if (activity is BaseReactActivity) {
                val paramMap = Arguments.createMap()
                paramMap.putString("eventProperty", address)
                ReactNativeUtils.emitEvent(
                    activity.reactContext,
                    "rx_event_update_current_address",
                    paramMap
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 已登录且设备列表不为空时显示地址选择弹窗，否则显示地址确认弹窗，并传入商品名
     */
    fun showProductAddressDialog(context: Context, productName: String) {
        if (!EasyDataStore.getBoolean(
                "is_empty_device_list",
                true
            ) && UserServiceHelper.isLogin()
        ) {
            val addressDialog = SelectAddressDialog(context)
            addressDialog.setProductName(productName)
            addressDialog.show()
        } else {
            val addressDialog = ConfirmAddressDialog(context)
            addressDialog.productName = productName
            addressDialog.show()
        }
    }


    /**
     * 已登录且设备列表不为空时显示地址选择弹窗，否则显示地址确认弹窗
     */
    fun showSelectAddressDialog(context: Context, function: ((String) -> Unit)? = null) {
        if (!EasyDataStore.getBoolean(
                "is_empty_device_list",
                true
            ) && UserServiceHelper.isLogin()
        ) {
            // The optional callback goes to whichever dialog opens, and the default null means
            // neither dialog gets a callback.
            val dialog = SelectAddressDialog(context, function)
            dialog.show()
        } else {
            val dialog = ConfirmAddressDialog(context, function)
            dialog.show()
        }
    }
}

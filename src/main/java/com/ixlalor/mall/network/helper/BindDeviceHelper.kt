package com.ixlalor.mall.network.helper

import com.heytap.store.platform.network.RetrofitManager
import com.heytap.user.UserServiceHelper
import com.ixlalor.mall.config.BuildConfig
import com.ixlalor.mall.context.AppContext
import com.ixlalor.mall.network.service.BindDeviceService
import com.ixlalor.mall.util.DeviceUtils
import com.ixlalor.mall.util.RegionHelper
import io.reactivex.schedulers.Schedulers

/**
 * Binds this device to the signed-in member (membership "device binding"): asks the member
 * homepage state, and binds when the server says the device can be bound.
 */
class BindDeviceHelper private constructor() {

    /** The member API base of the current region (North America, India, else Europe). */
    fun getSecretKey(): String {
        val region = RegionHelper.getInstance()
        return when {
            region.isNorthAmerica() -> BuildConfig.BIND_DEVICE_BASE_URL_NA
            region.isIndia() -> BuildConfig.BIND_DEVICE_BASE_URL
            else -> BuildConfig.BIND_DEVICE_BASE_URL_EU
        }
    }

    private fun deviceParams(): Map<String, String> {
        return mapOf("imei" to DeviceUtils.getSignedImei(AppContext.getInstance()))
    }

    /**
     * With [needDeterminingLoginStatus], nothing happens unless a user is signed in.
     */
    fun checkBindDevice(needDeterminingLoginStatus: Boolean) {
        if (needDeterminingLoginStatus && !UserServiceHelper.isLogin()) return
        val service = RetrofitManager.createService(BindDeviceService::class.java)
        val params = deviceParams()
        service.queryBindDeviceResult(params)
            .subscribeOn(Schedulers.io())
            .filter { it.data?.moduleState?.canBind == true }
            .flatMap { service.bindDevice(params) }
            .subscribe({ }, { it.printStackTrace() })
    }

    fun unBindDevice() {
        RetrofitManager.createService(BindDeviceService::class.java)
            .unBindDevice(deviceParams())
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { it.printStackTrace() })
    }

    companion object {
        private val sInstance: BindDeviceHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BindDeviceHelper() }

        @JvmStatic
        fun getInstance(): BindDeviceHelper = sInstance
    }
}

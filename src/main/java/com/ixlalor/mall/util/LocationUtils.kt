/*
 * Resolves the device's position to a geocoded Address. locate reads the GPS provider state on a
 * worker thread and continues on the UI thread. With GPS off, it offers a dialog that opens the
 * system location settings and retries when the user returns. With GPS on, it reports a start
 * event and asks locateAndCallback for a fix. The fix is the most accurate last-known location or,
 * failing that, one network-provider update with a 10-second timeout. It is reverse-geocoded on a
 * new thread before onResult runs on the main thread. Failures are reported through
 * ReportLocationHelper and end in a toast instead of onResult.
 */
package com.ixlalor.mall.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import com.heytap.store.base.core.datareport.helper.ReportLocationHelper
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rx.rxresult.ActivityResult
import com.heytap.store.base.core.rx.rxresult.RxActivityResult
import com.heytap.store.base.core.util.postDelayed
import com.heytap.store.base.core.util.runOnThreadPool
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.tools.NetworkUtils
import com.ixlalor.mall.context.AppContext
import com.ixlalor.mall.view.GeneralLeftRightConfirmDialog
import com.ixlalor.store.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * LocationUtils
 *
 * 输出模型：
 * 1. 获取地址：locate(activity) { address ->  }
 * 2. 经纬度->地址：reverseGeocode(lat, lng) { address -> }
 *
 * 内部流程（locate主流程）：
 * 1. 检查GPS是否开启
 * 2. 若未开启：弹窗引导打开系统定位设置
 * 3. 获取经纬度：最近已知位置，无则请求一次网络定位
 * 4. 经纬度转地址：getAddressFromLocation
 * 5. 回调输出地址
 *
 * 注意：定位依赖Activity，比如获取定位失败场景，需要在activity中弹窗
 */
object LocationUtils {

    /**
     * Shared by reverseGeocode and getAddressFromLocation. It is built once from the application
     * context with Locale.US, so returned address text follows that locale rather than the
     * device's.
     */
    private val geocoder: Geocoder = Geocoder(AppContext.getInstance(), Locale.US)

    /*
    * 提供给UI位置选择
    * */
    fun locate(activity: Activity?, showLoading: Boolean = true, onResult: (Address) -> Unit) {
        // A null activity ends the call silently, and onResult is never invoked.
        activity ?: return
        // isGpsEnabled is queried on the thread pool. checkGpsStatus then posts the result to the
        // UI thread, where the dialog, the reports and the location request run.
        runOnThreadPool { checkGpsStatus(activity, showLoading, onResult) }
    }

    private fun checkGpsStatus(
        activity: Activity,
        showLoading: Boolean,
        onResult: (Address) -> Unit,
    ) {
        val bGps = isGpsEnabled()
        runOnUiThread { onGpsStateChecked(bGps, activity, showLoading, onResult) }
    }

    private fun onGpsStateChecked(
        bGps: Boolean,
        activity: Activity,
        showLoading: Boolean,
        onResult: (Address) -> Unit,
    ) {
        // With GPS off, the failure is reported right after the settings dialog is shown. A
        // location request starts only if the user confirms and later returns from settings.
        if (!bGps) {
            showGpsSettingDialog(activity, showLoading, onResult)
            ReportLocationHelper.reportLocationFailed(
                getReportPageName(activity),
                "GPS is not open"
            )
            return
        }
        // GPS being on is only the gate here. The fix itself comes from cached locations or the
        // network provider, not from a GPS request.
        locateWithGpsCheck(activity, onResult, showLoading)
    }

    private fun locateWithGpsCheck(
        activity: Activity,
        onResult: (Address) -> Unit,
        showLoading: Boolean,
    ) {
        val pageName = getReportPageName(activity)
        // A start event is reported on every attempt, including each retry after returning from
        // settings, before any fix is requested.
        ReportLocationHelper.reportLocationStart(pageName)
        // Passed to both the fix request and geocoding, so each failure there is reported against
        // this activity's page name.
        val onLocateError: (String) -> Unit = { message ->
            reportLocationError(activity, message)
        }
        locateAndCallback(activity, showLoading, onLocateError) { location ->
            onLocationReceived(onLocateError, onResult, activity, location)
        }
    }

    private fun showGpsSettingDialog(
        activity: Activity,
        showLoading: Boolean,
        onResult: (Address) -> Unit,
    ) {
        GeneralLeftRightConfirmDialog.showGspSettingDialog(activity) {
            // Runs only when the user confirms the dialog; declining leaves onResult uncalled.
            openGpsSettingAndRetry(activity, onResult, showLoading)
        }
    }

    private fun openGpsSettingAndRetry(
        activity: Activity,
        onResult: (Address) -> Unit,
        showLoading: Boolean,
    ) {
        var subscription: Disposable? = null
        // The settings screen's result is not inspected: returning from it triggers one new locate
        // attempt on the main thread. doFinally disposes the subscription when the stream
        // terminates, and errors are only printed. If startLocationSettingsForResult returns null,
        // nothing is subscribed and no retry happens.
        subscription = startLocationSettingsForResult(activity)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnNext { result -> onGpsSettingResult(activity, onResult, showLoading, result) }
            ?.doFinally { disposeSettingSubscription(subscription) }
            ?.subscribe(Functions.emptyConsumer(), RxAction.errorPrint("showGPSSetting"))
    }

    private fun onGpsSettingResult(
        activity: Activity,
        onResult: (Address) -> Unit,
        showLoading: Boolean,
        result: ActivityResult,
    ) {
        // GPS state is not checked again here; the locate attempt proceeds whatever the setting
        // now is.
        locateWithGpsCheck(activity, onResult, showLoading)
    }

    private fun disposeSettingSubscription(subscription: Disposable?) {
        subscription?.dispose()
    }

    private fun reportLocationError(activity: Activity, message: String) {
        ReportLocationHelper.reportLocationFailed(getReportPageName(activity), message)
    }

    private fun onLocationReceived(
        onLocateError: (String) -> Unit,
        onResult: (Address) -> Unit,
        activity: Activity,
        location: Location?,
    ) {
        // A null fix comes from the timeout or provider-disabled path, which has already reported
        // the error through onLocateError, so only the toast is shown here.
        if (location == null) {
            showToast(R.string.str_address_location_error)
            return
        }
        // Geocoding blocks, so it runs on a fresh thread. The result comes back on the main
        // thread, where onResult and the toast run.
        Observable.fromCallable { getAddressFromLocation(location, onLocateError) }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { data -> onAddressResolved(onResult, activity, data) },
                // 无地址时fromCallable以错误结束，按定位失败处理
                { onAddressResolved(onResult, activity, null) }
            )
    }

    private fun onAddressResolved(
        onResult: (Address) -> Unit,
        activity: Activity,
        data: Address?,
    ) {
        if (data != null) {
            onResult(data)
            return
        }
        // Adds a generic failure report on top of the specific one that getAddressFromLocation
        // already sent through onLocateError.
        ReportLocationHelper.reportLocationFailed(
            getReportPageName(activity),
            "Failed to getLocationInfo"
        )
        showToast(R.string.str_address_location_error)
    }

    private fun getReportPageName(activity: Activity): String {
        // Activities extending StoreBaseActivity report their own page name; any other activity is
        // reported as "LocationUtils".
        return ObusReportUtil.getActivityPageName(activity, "LocationUtils")
    }

    /*
    * 优先使用最近已知位置，否则请求一次网络定位
    * */
    fun locateAndCallback(
        context: Context,
        showLoading: Boolean,
        onLocateError: ((String) -> Unit)?,
        callback: (Location?) -> Unit,
    ) {
        // When any provider has a cached fix, it is delivered through the UI thread at once, with
        // no loading dialog and no network request.
        val lastKnown = getLastKnownLocation(context)
        if (lastKnown != null) {
            runOnUiThread { deliverLocation(callback, lastKnown) }
            return
        }
        // The loading dialog appears only on the network path. It is dismissed by the listener or
        // by the timeout handler.
        if (showLoading) {
            OnePlusLoadingHelper.show(context, R.string.str_address_locating)
        }
        runOnThreadPool { requestNetworkLocationUpdate(context, callback, onLocateError) }
    }

    private fun deliverLocation(callback: (Location?) -> Unit, lastKnown: Location) {
        callback(lastKnown)
    }

    private fun requestNetworkLocationUpdate(
        context: Context,
        callback: (Location?) -> Unit,
        onLocateError: ((String) -> Unit)?,
    ) {
        val locMgr = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // settled records that the listener has delivered something, either a fix or the null from
        // onProviderDisabled, so the timeout below does not act a second time.
        var settled = false
        val listener = getLocationListener({ location ->
            settled = true
            callback(location)
        }, onLocateError)
        // Only one fix is requested from the network provider. The listener is removed on timeout
        // or when the provider is disabled.
        locMgr.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, listener, Looper.getMainLooper())
        // Ten seconds (10 * 1000 = 10,000 ms) after the request, an attempt that is still
        // unsettled falls through to onLocationTimeout.
        postDelayed(10 * 1000L) {
            if (!settled) {
                onLocationTimeout(context, callback, onLocateError, locMgr, listener)
            }
        }
    }

    private fun onLocationTimeout(
        context: Context,
        callback: (Location?) -> Unit,
        onLocateError: ((String) -> Unit)?,
        locMgr: LocationManager,
        listener: LocationListener,
    ) {
        // Acts only while no provider has a cached fix; if one has appeared by now, this handler
        // does nothing.
        if (getLastKnownLocation(context) == null) {
            // Delivers null first, which shows the error toast in onLocationReceived. It then
            // reports the failure with the current network availability, closes the loading dialog
            // and unregisters the listener.
            callback(null)
            onLocateError?.invoke(
                "Failed to get last known location information, network status is " +
                        NetworkUtils.isNetworkAvailable(ContextGetterUtils.getContext())
            )
            OnePlusLoadingHelper.dismiss()
            locMgr.removeUpdates(listener)
        }
    }

    private fun getLocationListener(
        callback: (Location?) -> Unit,
        onLocateError: ((String) -> Unit)?,
    ): LocationListener {
        // Created per request. onLocationChanged and onProviderDisabled both deliver through the
        // wrapper that sets settled.
        return object : LocationListener {
            /**
             * An incoming fix is forwarded to the callback and the loading dialog is dismissed.
             */
            override fun onLocationChanged(location: Location) {
                callback(location)
                OnePlusLoadingHelper.dismiss()
            }

            override fun onProviderDisabled(provider: String) {
                (AppContext.getInstance().getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                    .removeUpdates(this)
                // Hops to the UI thread, then delivers null, reports the disabled provider with
                // network availability and dismisses the loading dialog.
                runOnUiThread {
                    callback(null)
                    onLocateError?.invoke("GPS is providerDisabled, network status is ${
                        NetworkUtils.isNetworkAvailable(ContextGetterUtils.getContext())
                    }")
                    OnePlusLoadingHelper.dismiss()
                }
            }

            /**
             * Provider-enabled and status events are ignored; only a fix or a disabled provider
             * ends the request.
             */
            override fun onProviderEnabled(provider: String) {
            }

            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            }
        }
    }

    fun reverseGeocode(lat: Double, lng: Double, onResult: ((Address?) -> Unit)?) {
        try {
            // Blocks the calling thread while the geocoder resolves at most one result. A null or
            // empty result and any exception both produce onResult(null); a null onResult simply
            // drops the outcome.
            val addresses = geocoder.getFromLocation(lat, lng, 1)
            if (addresses.isNullOrEmpty()) {
                LogUtils.error(
                    "addresses is null , network status is ${
                        NetworkUtils.isNetworkAvailable(ContextGetterUtils.getContext())
                    }"
                )
                onResult?.invoke(null)
            } else {
                onResult?.invoke(addresses[0])
            }
        } catch (e: Exception) {
            e.printStackTrace()
            onResult?.invoke(null)
        }
    }


    fun isGpsEnabled(): Boolean {
        val locationManager =
            AppContext.getInstance().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked. A device with just network location enabled counts as
        // disabled, and locate will show the settings dialog.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * 跳转到系统定位设置页面
     */
    fun startLocationSettingsForResult(activity: Activity): Observable<ActivityResult>? {
        val intent = Intent()
        // Opens the system location-source settings. openGpsSettingAndRetry subscribes to the
        // returned Observable to learn when the user comes back.
        intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
        return RxActivityResult.startIntent(activity, intent)
    }

    fun getLastKnownLocation(context: Context): Location? {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Every provider is consulted, and the result is null only when none of them has a cached
        // fix.
        val providers = lm.allProviders
        var best: Location? = null
        // For example, GPS at accuracy 12 and network at 40 yields the GPS fix. A later provider
        // replaces best only with a strictly smaller value, so ties keep the earlier one.
        providers.forEach { p ->
            val loc = lm.getLastKnownLocation(p)
            // Keeps the fix with the smallest accuracy value seen across providers.
            if (loc != null && (best == null || best!!.accuracy > loc.accuracy)
            ) {
                best = loc
            }
        }
        return best
    }

    fun getAddressFromLocation(
        location: Location,
        onLocateError: ((String) -> Unit)?,
    ): Address? {
        try {
            val addresses =
                geocoder.getFromLocation(location.latitude, location.longitude, 1)
            // Reports the miss with network availability and returns null; onLocationReceived's
            // stream then treats that as a failure.
            if (addresses.isNullOrEmpty()) {
                onLocateError?.invoke(
                    "addresses is null , network status is ${
                        NetworkUtils.isNetworkAvailable(
                            ContextGetterUtils.getContext()
                        )
                    }"
                )
                return null
            }
            return addresses[0]
        } catch (e: Exception) {
            // Exceptions, such as an I/O error from the geocoder, are reported and logged, then
            // fall through to return null.
            val error = "getLocationInfo error: ${e.message}"
            onLocateError?.invoke(error)
            LogUtils.error(error)
        }
        return null
    }

    fun formatAddressLabel(address: Address): String {
        val city = address.locality
        val postal = address.postalCode
        // Prefers city plus postal code. Locality "Paris" with postal "75001" gives "Paris,
        // 75001", a blank locality with "75001" gives "75001", and neither field gives an empty
        // string.
        return when {
            !city.isNullOrBlank() -> if (postal != null) "$city, $postal" else city
            postal != null -> postal
            else -> ""
        }
    }
}

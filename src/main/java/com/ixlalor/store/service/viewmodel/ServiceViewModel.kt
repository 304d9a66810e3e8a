/*
 * Loads the service page data and delivers it to an IServiceModuleResp listener on the main
 * thread. For a logged-in user it first fetches the bound-device list to record the current
 * device. When that request ends, whether it succeeded or not, it zips the support layout with
 * member info into one ServiceEntity. For a logged-out user it fetches only the layout. Every
 * subscription is added to a single CompositeDisposable.
 */
package com.ixlalor.store.service.viewmodel

import com.heytap.store.base.core.bean.HttpMallResponse
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rx.RxFilter
import com.heytap.store.base.core.rx.dataProcessor
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.user.UserServiceHelper
import com.heytap.user.bean.AccountMemberResponse
import com.ixlalor.membership.sdk.utils.DeviceUtils
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.service.api.SupportService
import com.ixlalor.store.service.data.entity.BindDeviceEntity
import com.ixlalor.store.service.data.entity.Device
import com.ixlalor.store.service.data.repo.ServiceEntity
import com.ixlalor.store.service.data.repo.ServiceModuleResponse
import com.ixlalor.store.service.listener.IServiceModuleResp
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

class ServiceViewModel(private var listener: IServiceModuleResp?): BaseViewModel() {

    /**
     * This is written by the bound-device response and read when the zip builds its ServiceEntity.
     * If a response carries no data, the earlier value is kept.
     */
    private var bindDevice: Device? = null

    private val disposables = CompositeDisposable()

    fun disposeAll() {
        // Once disposed, the CompositeDisposable also disposes anything added later, so later
        // loads deliver nothing.
        disposables.dispose()
    }

    fun loadServiceData() {
        if (UserServiceHelper.isLogin()) {
            val observable = fetchBindDeviceList().observeOn(AndroidSchedulers.mainThread())
            observable.doOnNext {
                    it.data?.let { data ->
                        bindDevice = data.currentDevice
                    }
                }.doFinally {
                    // Running this in doFinally means the layout still loads when the bound-device
                    // request fails. That error is only printed.
                    loadServiceLayout()
                }.subscribe(Functions.emptyConsumer(), RxAction.errorPrint("filterAccessory")).addTo(disposables)
        } else {
            val observable = fetchSupportLayout().observeOn(AndroidSchedulers.mainThread())
            observable.doOnNext {
                // Logged-out users get only the layout, with null insurance and device.
                listener?.onLayoutData(ServiceEntity(it, null, null))
            }.doFinally {
                listener?.onFinally()
            }.subscribe(Functions.emptyConsumer(), RxAction.errorPrint("filterAccessory")).addTo(disposables)
        }
    }

    private fun loadServiceLayout() {
        val layoutResp = fetchSupportLayout()
        val memberInfoResp = fetchInsuranceList()
        // zip emits only after both requests emit. If either fails, onLayoutData is skipped, but
        // onFinally still runs through doFinally.
        val observable = Observable.zip(layoutResp, memberInfoResp
        ) { serviceResponse, insuranceResponse -> ServiceEntity(serviceResponse, insuranceResponse, bindDevice) }
            .observeOn(AndroidSchedulers.mainThread())
        observable.doOnNext {
            it?.let { entity ->
                listener?.onLayoutData(entity)
            }
        }.doFinally {
                listener?.onFinally()
        }.subscribe(Functions.emptyConsumer(), RxAction.errorPrint("filterAccessory")).addTo(disposables)
    }

    private fun fetchSupportLayout(): Observable<ServiceModuleResponse> {
        // The request body carries the signed IMEI and the encrypted serial number built below.
        // Both compose steps are applied to the layout and member responses alike.
        return RetrofitManager.createService(SupportService::class.java).getSupportLayout(buildImeiRequestBody()).subscribeOn(Schedulers.io())
            .compose(RxFilter.commonProcessor())
            .compose(dataProcessor())
    }

    private fun fetchInsuranceList(): Observable<AccountMemberResponse> {
        return RetrofitManager.createService(SupportService::class.java).getMemberInfo().subscribeOn(Schedulers.io())
            .compose(RxFilter.commonProcessor())
            .compose(dataProcessor())
    }

    private fun buildImeiRequestBody(): RequestBody {
        val deviceNo = AppServiceHelper.getAesEncryptedSn()
        return AppServiceHelper.createParameters(
            "imeiSignature" to AppServiceHelper.getSignedImei(ContextGetterUtils.getContext()),
            "deviceNo" to deviceNo
        )
    }

    private fun fetchBindDeviceList(): Observable<HttpMallResponse<BindDeviceEntity>> {
        // Europe is checked before North America, so if both are true the region is "eu". If
        // neither is true, the region is left empty.
        val region = if (AppServiceHelper.isEurope()) {
            "eu"
        } else {
            if (AppServiceHelper.isNa()) {
                "na"
            } else {
                ""
            }
        }
        // This request skips the commonProcessor and dataProcessor steps, so callers receive the
        // raw HttpMallResponse and read its data field themselves.
        return RetrofitManager.createService(SupportService::class.java).getBindDeviceList(
            AppServiceHelper.createParameters(
                "imei" to DeviceUtils.getSignedImei(ContextGetterUtils.getContext()),
                "region" to region
            )
        ).subscribeOn(Schedulers.io())
    }
}

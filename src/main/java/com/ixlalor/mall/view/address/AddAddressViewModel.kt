/*
 * Sends address requests to the backend. addAddress turns an AddressInfoEntity into a business
 * request body and posts it, and queryPinCode posts a single pin code. Each call creates the
 * AddressService through RetrofitManager, subscribes on the IO scheduler and applies the shared
 * RxFilter response processors. No observeOn is applied here, so callers pick the thread on which
 * they handle results.
 */
package com.ixlalor.mall.view.address

import com.heytap.store.base.core.bean.AddressResponse
import com.heytap.store.base.core.bean.HttpMallResponse
import com.heytap.store.base.core.rx.RxFilter
import com.ixlalor.mall.store.api.response.PinCodeResponse
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import com.ixlalor.mall.network.helper.HttpParameterHelper
import com.ixlalor.mall.network.service.AddressService
import com.ixlalor.mall.util.RegionHelper
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

class AddAddressViewModel : BaseViewModel() {

    /**
     * Entity fields map to differently named server keys: state becomes provinceName, building
     * becomes detail, houseNum becomes streetName and zipCode becomes postCode. isDefault is sent
     * as 1 or 0. countryId is read from RegionHelper when the body is built, not taken from the
     * entity.
     */
    private fun buildRequestBody(entity: AddressInfoEntity): RequestBody {
        return HttpParameterHelper.buildBusinessRequestBody(
            "firstName" to entity.firstName,
            "lastName" to entity.lastName,
            "phone" to entity.phone,
            "provinceName" to entity.state,
            "cityName" to entity.city,
            "detail" to entity.building,
            "streetName" to entity.houseNum,
            "postCode" to entity.zipCode,
            "isDefault" to if (entity.isDefault) 1 else 0,
            "countryId" to RegionHelper.getInstance().getCountryCode()
        )
    }

    fun addAddress(entity: AddressInfoEntity): Observable<HttpMallResponse<AddressResponse>> {
        return RetrofitManager.createService(AddressService::class.java).addAddress(buildRequestBody(entity))
            .subscribeOn(Schedulers.io())
            .compose(RxFilter.commonProcessor())
            .compose(RxFilter.filterResponseNotNull())
    }

    /**
     * The pin code is sent exactly as given, without checks, so an empty string is sent unchanged.
     */
    fun queryPinCode(pinCode: String): Observable<HttpMallResponse<PinCodeResponse>> {
        return RetrofitManager.createService(AddressService::class.java).queryPinCode(
            HttpParameterHelper.buildBusinessRequestBody(
                "pinCode" to pinCode
            )
        )
            .subscribeOn(Schedulers.io())
            .compose(RxFilter.commonProcessor())
            .compose(RxFilter.filterResponseNotNull())
    }

    /**
     * Every field has a default, so an entity built with no arguments has empty strings and is
     * marked as the default address.
     */
    data class AddressInfoEntity(
        var firstName: String = "",
        var lastName: String = "",
        var phone: String = "",
        var state: String = "",
        var city: String = "",
        var building: String = "",
        var houseNum: String = "",
        var zipCode: String = "",
        var isDefault: Boolean = true
    )
}

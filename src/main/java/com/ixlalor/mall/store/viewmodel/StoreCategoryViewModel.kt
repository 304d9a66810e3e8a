/*
 * Fetches the store modules for one category, sending the category id together with a signed IMEI,
 * and emits the response's data as a list of modules. The signed IMEI is kept in a field, so later
 * calls to fetchStoreModules on the same view model reuse it instead of looking it up again.
 */
package com.ixlalor.mall.store.viewmodel

import android.content.Context
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import com.ixlalor.mall.store.api.StoreService
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.mall.store.api.response.ModuleResponse
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlin.text.isBlank

class StoreCategoryViewModel: BaseViewModel() {

    /**
     * Stays blank until the first request; if the lookup returns a blank value, the next request
     * looks it up again.
     */
    private var imei: String = ""

    private fun buildCategoryRequestBody(context: Context, categoryId: String): okhttp3.RequestBody {
        // The signed IMEI is looked up once and then reused
        if (imei.isBlank()) {
            imei = AppServiceHelper.getSignedImei(context)
        }
        val params = AppServiceHelper.createParameters(
            Pair("categoryId", categoryId),
            Pair("imeiWithSignature", imei)
        )
        return params
    }

    fun fetchStoreModules(context: Context, categoryId: String): Observable<List<ModuleResponse>> {
        // The body, and so the IMEI lookup on first use, runs on the calling thread before the IO
        // scheduler takes over the network call.
        val body = buildCategoryRequestBody(context, categoryId)
        return RetrofitManager.getApiService(StoreService::class.java)
            .getStoreModule(body).subscribeOn(Schedulers.io())
            .map { it.data as List<ModuleResponse> }
    }

}

/*
 * Sends the current category id and filter groups to two store endpoints, one returning matching
 * accessories and one returning filter options, and unwraps each response to its data list.
 * Callers set categoryId and fill filterGroups before calling either method, because both methods
 * read them through one shared request builder.
 */
package com.ixlalor.mall.store.viewmodel

import com.heytap.store.base.core.util.json.Gsons
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import com.ixlalor.mall.store.api.StoreService
import com.ixlalor.servicehelper.AppServiceHelper
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class StoreAccessoryViewModel: BaseViewModel() {

    /**
     * Filter selections sent with every request from this view model; they are serialized as a
     * whole, so entries added or removed here change the next request.
     */
    val filterGroups: ArrayList<Any> = arrayListOf()

    var categoryId: String = ""

    /**
     * Serializes filterGroups to a JSON string inside the parameters at call time, so each call
     * sends whatever the list and categoryId hold at that moment.
     */
    private fun buildRequestBody(): okhttp3.RequestBody {
        val params = AppServiceHelper.createParameters(
            Pair("categoryId", categoryId),
            Pair("filterGroupQuery", Gsons.toJson(filterGroups))
        )
        return params
    }

    fun getFilteredAccessories(): Observable<*> {
        // The body is built when this method runs, not when the returned Observable is subscribed,
        // so later edits to the fields need a new call.
        val body = buildRequestBody()
        return RetrofitManager.getApiService(StoreService::class.java)
            .filterAccessory(body).subscribeOn(Schedulers.io())
            .map { it.data as List<Any>? }
    }

    fun getAccessoryFilterOptions(): Observable<*> {
        val body = buildRequestBody()
        return RetrofitManager.getApiService(StoreService::class.java)
            .getAccessoryFilterOption(body).subscribeOn(Schedulers.io())
            .map { it.data as List<Any>? }
    }
}

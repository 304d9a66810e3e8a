/*
 * Builds the discover feed's network calls as RxJava Observables that subscribe on the IO
 * scheduler: message notices, feed config, user behavior posts and the paged feed list. Each call
 * creates DiscoverService through RetrofitManager and unwraps the response's data field by a cast.
 * buildFeedBody reads the public paging fields currentPage, offsetStart and offsetPage when
 * fetchFeedList runs, so callers must set them before each page request. Nothing in this class
 * updates them from responses. postBehavior checks login first and fails with
 * NotLoginExitException instead of calling the server.
 */
package com.ixlalor.mall.discover.viewmodel

import com.heytap.store.base.core.http.error.ErrorUtils
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.user.UserServiceHelper
import com.ixlalor.mall.discover.api.DiscoverService
import com.ixlalor.mall.discover.api.response.BehaviorResponse
import com.ixlalor.mall.discover.api.response.FeedConfigResponse
import com.ixlalor.mall.discover.api.response.FeedListResponse
import com.ixlalor.mall.discover.api.response.MsgNotifyResponse
import com.ixlalor.mall.discover.api.response.Page
import com.ixlalor.mall.discover.data.FeedSortForServiceType
import com.ixlalor.servicehelper.AppServiceHelper
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

class NewDiscoverViewModel(val pageName: String): BaseViewModel() {

    companion object

    /**
     * buildFeedBody sends both offsets only when currentPage is above 1, so on page 1 the server
     * gets neither.
     */
    var offsetStart = 0
    var offsetPage = 0
    /**
     * Starts at 1 and is sent with every feed request; for example, 3 adds currentPage=3 plus both
     * offsets.
     */
    var currentPage  = 1
    var sort = FeedSortForServiceType.SORT_DEFAULT.value


    /**
     * A null or mismatched data field fails the cast in map, and the error reaches subscribers
     * through onError.
     */
    fun fetchMsgNotify(contentPoolCode: String): Observable<MsgNotifyResponse> {
        return RetrofitManager.createService(DiscoverService::class.java)
                .getDiscoveryMsgNotify(AppServiceHelper.createParameters(
                        "contentPoolCode" to contentPoolCode
                ))
                .subscribeOn(Schedulers.io())
                .map {
                    it.data as MsgNotifyResponse
                }
    }

    fun postBehavior(userBehavior: String, behaviorStatus: Int, contentCode: String,poolCode:String): Observable<BehaviorResponse> {

        // When not logged in, this starts the login flow tagged with pageName. It returns an
        // Observable that only emits NotLoginExitException, so no request is sent.
        if(!UserServiceHelper.isLogin()){
            UserServiceHelper.startLogin("$pageName DiscoverBehavior")
            return  Observable.create<BehaviorResponse> { subscriber ->
                try {
                    subscriber.onError(NotLoginExitException("error_code_not_login","error_code_not_login"))
                } catch (e: Exception) {
                    subscriber.onError(e)
                }
            }
        }

        return RetrofitManager.createService(DiscoverService::class.java)
                .getDiscoveryBehavior(AppServiceHelper.createParameters(
                        "userBehavior" to userBehavior,
                        "behaviorStatus" to behaviorStatus ,
                        "contentCode" to contentCode,
                        "poolCode" to poolCode

                ))
                .subscribeOn(Schedulers.io())
                .map {
                    it.data as BehaviorResponse
                }
    }

    /**
     * buildFeedBody drops empty values, so a null, blank or empty sort, hashtags or type acts the
     * same as the defaults.
     */
    fun fetchFeedList(contentPoolCode: String,  sort: String? ="default",hashtags: List<String>? =  arrayListOf(),type:String?="" ): Observable<FeedListResponse> {

        val body = buildFeedBody(contentPoolCode,sort,hashtags,type)

        return RetrofitManager.createService(DiscoverService::class.java)
                .getDiscoveryFeedList(body)
                .subscribeOn(Schedulers.io())
                .flatMap {
                    Observable.create<FeedListResponse> { subscriber ->
                        try {
                            if (it.ret != 1) {
                                subscriber.onError(ErrorUtils.toApiError(it.errCode, it.errMsg))
                                // Returning here skips onComplete, so the stream ends with the
                                // error alone.
                                return@create
                            }
                            if(it.data != null){
                                subscriber.onNext(sanitizeFeedList(it.data as FeedListResponse, it.page))
                            }else{
                                subscriber.onError(TopicNotExitException("error_code_data_is_null","error_code_data_is_null"))
                            }
                            // After the null-data error this call has no effect, because a create
                            // emitter ignores signals once it has terminated.
                            subscriber.onComplete()
                        } catch (e: Exception) {
                            subscriber.onError(e)
                        }
                    }
                }
    }


    /**
     * Calls createParameters with no pairs, so no feed-specific fields are sent; data is cast the
     * same way as in the other calls.
     */
    fun fetchFeedConfig(): Observable<FeedConfigResponse> {
        return RetrofitManager.createService(DiscoverService::class.java)
                .getDiscoveryFeedConfig(AppServiceHelper.createParameters())
                .subscribeOn(Schedulers.io())
                .map {
                    it.data as FeedConfigResponse
                }
    }


    /**
     * Collects pairs in a fixed order and hands them to createParameters. For example, sort null,
     * hashtags [a], type blank, currentPage 2 and offsets 20 and 2 give contentPoolCode,
     * sort=default, hashtags=[a], currentPage=2, offsetStart=20, offsetPage=2 and pageSize=10.
     */
    private fun buildFeedBody(contentPoolCode: String?, sort: String?, hashtags: List<String>?, type: String?): RequestBody {
        val parameterList = mutableListOf<Pair<String, Any?>>()
        parameterList.add("contentPoolCode" to contentPoolCode)
        if (sort.isNullOrBlank()) {

            parameterList.add("sort" to "default")
        } else {

            parameterList.add("sort" to sort)
        }

        if (!hashtags.isNullOrEmpty()) {
            parameterList.add("hashtags" to hashtags)
        }
        if (!type.isNullOrBlank()) {
            parameterList.add("type" to (type))
        }

        parameterList.add("currentPage" to  currentPage)
        if (currentPage > 1) {
            parameterList.add("offsetStart" to offsetStart)
            parameterList.add("offsetPage" to offsetPage)
        }
        parameterList.add("pageSize" to 10)
        return AppServiceHelper.createParameters(*parameterList.toTypedArray())


    }

    // Drops hashtag codes that have no entry in the response's hashtag map
    private fun sanitizeFeedList(response: FeedListResponse, page: Page?): FeedListResponse {
        // Edits each item's code list in place through its iterator, so the returned response is
        // the same object that was passed in.
        response.mallContents?.forEach { item ->
            item.hashtagCodeList?.let {
                val buffer = (it as MutableList<String>).iterator()
                while (buffer.hasNext()) {
                    val key = buffer.next()
                    // A null map keeps every code. Codes [x, y] with map keys {x} leave [x], but
                    // with no map they stay [x, y].
                    response.hashtags?.let { map ->
                        if (!map.containsKey(key)) {
                            buffer.remove()
                        }
                    }
                }
            }
        }
        // Null offsets become 0, so callers can read them as numbers.
        response.offsetPage = response.offsetPage ?: 0
        response.offsetStart = response.offsetStart ?: 0
        response.currentPage = response.currentPage
        return response
    }

}

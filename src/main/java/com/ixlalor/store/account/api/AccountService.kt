/*
 * Declares the account module's backend calls for Retrofit, each a multipart POST that sends a
 * single "biz_content" part and returns an RxJava Observable wrapping HttpMallResponse. Most
 * endpoints are fixed in the @POST annotation by joining API_REST with a path constant, so
 * Retrofit resolves them against its base URL. The two notice-config calls and the
 * email-subscription call instead take a @Url argument. The notice-config calls default it to
 * AppServiceHelper.getBaseUrl() plus the same path, while the email-subscription call needs the
 * caller to pass the full URL and body. fetchVersion, getMemberInfo and both notice calls default
 * their body to AppServiceHelper.getDefaultRequestBody().
 */
package com.ixlalor.store.account.api

import com.heytap.store.base.core.bean.HttpMallResponse
import com.heytap.store.base.core.bean.VersionResponse
import com.heytap.user.bean.AccountMemberResponse
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.account.data.repo.AccountModuleResponse
import com.ixlalor.store.account.data.repo.BadgeVOResponse
import com.ixlalor.store.account.data.repo.EasterEggsResponse
import com.ixlalor.store.account.data.repo.EmailSubscribeResponse
import com.ixlalor.store.account.data.repo.MessageNoticeResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

/**
 * Retrofit generates the implementation, and with the RxJava adapter a request is only sent once
 * the returned Observable is subscribed. Kotlin evaluates default arguments at the call site
 * before the proxy is invoked.
 */
interface AccountService {

    /**
     * These are compile-time constants, which lets them appear inside annotation strings such as
     * "$API_REST$ACCOUNT_PAGE_FETCH".
     */
    companion object {
        /**
         * It has no leading slash while every path starts with one. For example, API_REST +
         * ACCOUNT_FETCH_VERSION gives "api/rest/mallapp/softversion/fetch", which Retrofit
         * resolves relative to the base URL's path rather than the host root.
         */
        const val API_REST = "api/rest"

        /**
         * 检查客户端更新
         */
        const val ACCOUNT_FETCH_VERSION = "/mallapp/softversion/fetch"
        /**
         * 个人模块
         */
        const val ACCOUNT_PAGE_FETCH = "/mallapp/account/page/fetch"
        /**
         * 个人信息
         */
        const val ACCOUNT_MEMBER_INFO = "/mallapp/account/info/fetch"

        /**
         * 徽章列表
         */
        const val MALL_BADGE_LIST_FETCH = "/mall/badge/list/fetch"

        /**
         * 彩蛋活动信息
         */
        const val ACCOUNT_EASTER_EGG = "/mallapp/account/easteregg/participate"

        /**
         * 运营营销-查询消息配置
         */
        const val NOTICE_CONFIG_QUERY = "/basex/message/notice/config/query"

        /**
         *  运营营销-更新消息配置
         */
        const val NOTICE_CONFIG_REFRESH = "/basex/message/notice/config/refresh"

        /**
         * 功能引导配置
         */
        const val NOTICE_GUIDE_CONFIG = "/basex/guide/config"
    }

    /**
     * 检查客户端更新
     */
    @Multipart
    @POST("$API_REST$ACCOUNT_FETCH_VERSION")
    fun fetchVersion(@Part("biz_content") bizContent: RequestBody = AppServiceHelper.getDefaultRequestBody()): Observable<HttpMallResponse<VersionResponse>>

    /**
     * 个人模块
     */
    @Multipart
    @POST("$API_REST$ACCOUNT_PAGE_FETCH")
    fun getAccountPage(@Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<AccountModuleResponse>>

    /**
     * 获取会员信息
     */
    @Multipart
    @POST("$API_REST$ACCOUNT_MEMBER_INFO")
    fun getMemberInfo(@Part("biz_content") bizContent: RequestBody = AppServiceHelper.getDefaultRequestBody()): Observable<HttpMallResponse<AccountMemberResponse>>

    /**
     * 徽章列表
     */
    @Multipart
    @POST("$API_REST$MALL_BADGE_LIST_FETCH")
    fun getBadgeList(@Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<BadgeVOResponse>>

    /**
     * 彩蛋活动信息
     */
    @Multipart
    @POST("$API_REST$ACCOUNT_EASTER_EGG")
    fun joinEasterEggActivities(@Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<EasterEggsResponse>>

    /**
     * 运营营销-查询消息配置
     */
    @Multipart
    @POST
    fun queryNoticeConfig(
        @Url url: String = AppServiceHelper.getBaseUrl() + API_REST + NOTICE_CONFIG_QUERY,
        @Part("biz_content") bizContent: RequestBody = AppServiceHelper.getDefaultRequestBody()
    ): Observable<HttpMallResponse<MessageNoticeResponse>>

    /**
     * 运营营销-消息通知-开关点击
     */
    @Multipart
    @POST
    fun turnOnOperationNotice(
        @Url url: String = AppServiceHelper.getBaseUrl() + API_REST + NOTICE_CONFIG_REFRESH,
        @Part("biz_content") bizContent: RequestBody = AppServiceHelper.getDefaultRequestBody()
    ): Observable<HttpMallResponse<Any>>


    /**
     * 查询邮件订阅信息
     */
    @Multipart
    @POST
    fun getEmailSubscribeInfo(
        @Url url: String,
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpMallResponse<List<EmailSubscribeResponse>>>

}

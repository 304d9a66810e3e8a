/*
 * Gathers the app's main endpoints: common and home-page configuration, RN and remote config
 * files, version checks, notice-dialog configuration and action records, notification-switch sync,
 * task completion, the H5 domain whitelist, privacy-agreement upload, install tracking and
 * subscription status. Most calls post a multipart biz_content part to "api/rest" plus a path
 * constant, relative to the Retrofit base URL. Methods taking @Url use the full address given to
 * them, by default built from AppServiceHelper.getBaseUrl(). The two GET methods return whatever
 * JSON the given URL serves as an untyped map. Default arguments are computed on every call that
 * omits them, so a changed base URL applies from the next request.
 */
package com.ixlalor.mall.network.service

import com.heytap.store.base.core.bean.HttpMallResponse
import com.ixlalor.mall.network.helper.HttpParameterHelper
import com.ixlalor.mall.network.response.NoticeGuideConfigResponse
import com.ixlalor.mall.network.response.SubscriptionStatusResponse
import com.ixlalor.mall.network.response.TaskFinishResponse
import com.ixlalor.mall.util.OnePlusHardcodeUtils
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.global.AppConfigResponse
import com.ixlalor.store.global.AppConfigVO
import com.ixlalor.mall.network.response.VersionResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface MainService {
    companion object {
        /**
         * Shared prefix for the relative endpoints below. Every path constant starts with a slash,
         * so plain concatenation gives, for example, "api/rest/mallapp/softversion/fetch".
         */
        const val API_REST = "api/rest"
        const val ACCOUNT_FETCH_VERSION = "/mallapp/softversion/fetch"
        /**
         * Used by getAppCommonConfig, which returns a typed AppConfigVO. By contrast,
         * getCommonConfig fetches a URL given by the caller with GET and returns raw map data.
         */
        const val COMMON_CONFIG = "/mall/common/config/fetch"

        /**
         * 获取app首页配置相关
         */
        const val APP_MALL_CONFIG = "/levin/app/mall/getAppMallConfig"

        /**
         * App公用配置js文件
         */
        const val ONE_PLUS_COMMON_CONFIG = "https://static.mallapp.example/app/json/oneplus_common_config.json"
        const val ONE_PLUS_COMMON_CONFIG_DEVELOPER = "https://static.mallapp.example/app/json/oneplus_common_config_developer.json"

        /**
         * 语言配置js文件
         */
        const val LANGUAGE_CONFIG = "https://static.mallapp.example/app/json/language_config.json"

        /**
         * 获取RN文件配置js
         */
        const val RN_CONFIG = "https://static.mallapp.example/app/json/rn_config.json"

        /**
         * 获取RN文件配置js（开发环境）
         */
        const val RN_CONFIG_DEVELOPER = "https://static.mallapp.example/app/json/rn_config_developer.json"

        /**
         * 获取弹框信息
         */
        const val NOTICE_GUIDE_CONFIG = "/basex/guide/config/v2"
        /**
         * Same path without the v2 segment. getNoticeDialogInfoNa uses it by default, while
         * getNoticeDialogInfo uses NOTICE_GUIDE_CONFIG. Both return a list of
         * NoticeGuideConfigResponse.
         */
        const val NOTICE_GUIDE_CONFIG_NA = "/basex/guide/config"

        /**
         * 商城引导配置经用户行为记录
         */
        const val MALL_GUIDE_ACTION_RECORD = "/mall/user/guide/action/upload"

        /**
         * turnOnOperationNotice uses this path by default. queryNoticeConfig has no default URL or
         * body, so its caller must pass the full address and the biz_content part.
         */
        const val NOTICE_CONFIG_REFRESH = "/basex/message/notice/config/refresh"
        const val NOTICE_CONFIG_QUERY = "/basex/message/notice/config/query"

        /**
         * 用户任务完成上报
         */
        const val DISCOVER_INTEGRATION_TASK = "/mallapp/task/activity/finish"

        /**
         * 通用域名白名单
         */
        const val STORE_H5_DOMAIN_WHITELIST = "/mallapp/store/h5/domain/whitelist"

        /**
         * 上传用户隐私协议确认信息
         */
        const val UPLOAD_PRIVACY_AGREEMENT = "/gmp/user/agree/privacy/policy/report"

        /**
         * 查询接营授权状态
         */
        const val QUERY_SUBSCRIPTION_STATUS = "/amp/unsubscribe/check"
    }

    /**
     * 获取系统配置
     */
    @Multipart
    @POST(API_REST + COMMON_CONFIG)
    fun getAppCommonConfig(@Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<AppConfigVO>>

    /**
     * 获取系统配置
     */
    @GET
    fun getCommonConfig(@Url url: String): Observable<Map<String, Any>>


    /**
     * 获取首页配置相关
     */
    @Multipart
    @POST(API_REST + APP_MALL_CONFIG)
    fun getAppConfig(@Part("biz_content") bizContent: RequestBody = HttpParameterHelper.buildRequestBody()): Observable<HttpMallResponse<AppConfigResponse>>

    /**
     * 获取RN相关信息
     */
    @GET
    fun getRnConfig(@Url url: String): Observable<Map<String, Any>>

    /**
     * 获取版本更新情况
     */
    @Multipart
    @POST(API_REST + ACCOUNT_FETCH_VERSION)
    fun fetchVersion(@Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<VersionResponse>>

    /**
     * 获取弹框信息
     */
    @Multipart
    @POST
    fun getNoticeDialogInfo(
        @Url url: String = AppServiceHelper.getBaseUrl() + API_REST + NOTICE_GUIDE_CONFIG,
        @Part("biz_content") bizContent: RequestBody = AppServiceHelper.getDefaultRequestBody()
    ): Observable<HttpMallResponse<List<NoticeGuideConfigResponse>>>


    /**
     * 获取弹框信息（海外使用）
     */
    @Multipart
    @POST
    fun getNoticeDialogInfoNa(
        @Url url: String = AppServiceHelper.getBaseUrl() + API_REST + NOTICE_GUIDE_CONFIG_NA,
        @Part("biz_content") bizContent: RequestBody = AppServiceHelper.getDefaultRequestBody()
    ): Observable<HttpMallResponse<List<NoticeGuideConfigResponse>>>

    /**
     * 商城引导配置经用户行为记录
     */
    @Multipart
    @POST
    fun recordNoticeDialogAction(
        @Url url: String = AppServiceHelper.getBaseUrl() + API_REST + MALL_GUIDE_ACTION_RECORD,
        @Part("biz_content") bizContent: RequestBody = AppServiceHelper.getDefaultRequestBody()
    ): Observable<HttpMallResponse<Any>>


    /**
     * 查询通知栏开关状态
     */
    @Multipart
    @POST
    fun queryNoticeConfig(
        @Url url: String,
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpMallResponse<Any>>


    /**
     * 通知栏开关状态上传到服务端
     */
    @Multipart
    @POST
    fun turnOnOperationNotice(
        @Url url: String = AppServiceHelper.getBaseUrl() + API_REST + NOTICE_CONFIG_REFRESH,
        @Part("biz_content") bizContent: RequestBody = AppServiceHelper.getDefaultRequestBody()
    ): Observable<HttpMallResponse<Any>>

    ///////////////////////////////会员相关/////////////////////////////////////
    /**
     * 用户任务完成上报
     */
    @Multipart
    @POST(API_REST + DISCOVER_INTEGRATION_TASK)
    fun taskFinish(@Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<TaskFinishResponse>>


    /**
     * 获取h5域名白名单
     */
    @Multipart
    @POST(API_REST + STORE_H5_DOMAIN_WHITELIST)
    fun getH5DomainWhiteList(
        @Part("biz_content") bizContent: RequestBody = HttpParameterHelper.buildRequestBody()
    ): Observable<HttpMallResponse<List<String>>>


    /**
     * This method sends no multipart part: the whole RequestBody is the request body, and the
     * header declares it as UTF-8 JSON. trackInstallEvent uses the same header. Its default URL
     * comes from a separate hardcoded helper rather than the app base URL, and its Observable
     * carries an untyped body instead of HttpMallResponse.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST(API_REST + UPLOAD_PRIVACY_AGREEMENT)
    fun uploadPrivacyAgreement(@Body body: RequestBody): Observable<HttpMallResponse<Any>>


    /**
     * 打点接口
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    fun trackInstallEvent(
        @Url url: String = OnePlusHardcodeUtils.getImpactApiUrl() + "/Advertisers/ACCOUNT_SID_PLACEHOLDER/Conversions",
        @Body body: RequestBody
    ): Observable<Any>


    /**
     * 查询接营授权状态
     */
    @Multipart
    @POST(API_REST + QUERY_SUBSCRIPTION_STATUS)
    fun querySubscriptionStatus(@Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<SubscriptionStatusResponse>>


}

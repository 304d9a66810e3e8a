/*
 * Connects a member web page to the native screen. The view hosts the page, and the bridge
 * returned by getJsBridge passes this presenter in as its callback, so script calls can reach
 * navigation, sharing, login, device binding and bar styling. syncCookie, or its background form
 * setCookieAsync, writes device, app and account cookies for several domains so web requests to
 * them carry those values. Network calls go through the member repository with DataResult
 * callbacks, and results go to the view, the log or analytics; none are returned.
 * ActivityResultEvent posts reach the presenter only between onCreate and onDestroy, which
 * register and unregister it with EventBus.
 */
package com.ixlalor.membership.sdk.ui.member

import android.content.Context
import android.text.TextUtils
import android.webkit.CookieManager
import com.ixlalor.membership.sdk.OPMember
import com.ixlalor.membership.sdk.base.bridge.ScriptResponseBody
import com.ixlalor.membership.sdk.config.OPMemberConfigProxy
import com.ixlalor.membership.sdk.data.DataResult
import com.ixlalor.membership.sdk.data.bean.EaCustomMessageBean
import com.ixlalor.membership.sdk.data.bean.MemberBindResultBean
import com.ixlalor.membership.sdk.data.bean.MemberInfoResult
import com.ixlalor.membership.sdk.data.event.ActivityResultEvent
import com.ixlalor.membership.sdk.data.repository.account.AccountRepository
import com.ixlalor.membership.sdk.data.repository.member.IMemberRepository
import com.ixlalor.membership.sdk.ui.member.bridge.MemberBridge
import com.ixlalor.membership.sdk.ui.member.bridge.MemberBridgeHandler
import com.ixlalor.membership.sdk.ui.member.bridge.OnePlusAnalyticsWebJs
import com.ixlalor.membership.sdk.utils.DeviceUtils
import com.ixlalor.membership.sdk.utils.FirebaseAnalyticsHelper
import com.ixlalor.membership.sdk.utils.LogUtils
import com.ixlalor.membership.sdk.utils.SPUtils
import com.ixlalor.membership.sdk.utils.ShareUtil
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Plays two roles: the presenter that the view drives, and the bridge callback that page scripts
 * reach through getJsBridge.
 */
class MemberPresenter internal constructor(
    val view: MemberContract.View,
    private val memberRepository: IMemberRepository
) : MemberContract.Presenter, MemberContract.Model.MemberBridgeCallBack {
    /**
     * Writes one fixed set of name=value cookies for a single domain. The values come from device
     * helpers, the host package, the stored "user_id" preference (empty if missing), the ad id,
     * the channel and the given token.
     */
    private fun setCookieHeader(url: String, token : String?, cookieManager: CookieManager) {
        cookieManager.setCookie(url, "oneplusclient=3")
        cookieManager.setCookie(url, "oneplusdn=" + DeviceUtils.getPhoneName())
        cookieManager.setCookie(url, "oneplusdm=" + DeviceUtils.getPhoneModel())
        cookieManager.setCookie(url, "oneplusdi=" + DeviceUtils.getDeviceId(OPMemberConfigProxy.context()))
        cookieManager.setCookie(url, "onepluslang=" + DeviceUtils.getLanguage())
        cookieManager.setCookie(url, "oneplusvs=" + DeviceUtils.getAppVersion(OPMemberConfigProxy.context().packageName))
        cookieManager.setCookie(url, "onepluspn=" + view.packageFrom)
        cookieManager.setCookie(url, "oneplustheme=" + DeviceUtils.getBlackMode(OPMemberConfigProxy.context()))
        // An empty or null token writes "oneplusacid=" rather than "oneplusacid=null". The
        // ONEPLUSID cookie below follows the same rule.
        cookieManager.setCookie(url, "oneplusacid=" + if (TextUtils.isEmpty(token)) "" else token)
        cookieManager.setCookie(url, "oneplusadid=" + OPMember.getInstance().adId)
        cookieManager.setCookie(url, "onepluschannel="+ OPMemberConfigProxy.channel())
        cookieManager.setCookie(url, "oneplusosvs=" + DeviceUtils.getOSVersion())
        cookieManager.setCookie(url, "encryptId=" + SPUtils.getString(OPMemberConfigProxy.context(), "user_id", ""))
        cookieManager.setCookie(url, "ONEPLUSID=" + if (TextUtils.isEmpty(token)) "" else token)
        // The environment cookie is written only when logging is enabled. Its value is
        // "prerelease" or empty.
        if (OPMemberConfigProxy.openLog()){
            cookieManager.setCookie(url, "opsenv=" + if (OPMemberConfigProxy.isPreRelease()) "prerelease" else "")
        }
    }

    override fun startBack() {
        view.startBack()
    }

    override fun startFullScreen(isOpen: Boolean) {
        view.startFullScreen(isOpen)
    }

    override fun shareImage(imageStr: String?) {
        ShareUtil.shareImage(context, imageStr)
    }

    override fun shareLink(url: String?) {
        ShareUtil.shareLink(context, url)
    }

    override fun bindPathTrack(pathName: String) {
        view.bindPathTrack(pathName)
    }
    override fun startLoginActivity(method: String?, channel: String?) {
        // The channel gets a timestamp suffix, so channel "home" at millis 1700000000000 becomes
        // "home_1700000000000". A null channel turns into "null_1700000000000".
        AccountRepository.getInstance().startLoginActivity(context, method, "${channel}_${System.currentTimeMillis()}")
    }

    override fun forceLogout() {
        AccountRepository.getInstance().logout(context)
    }

    override fun enableGetImei(): Boolean {
        return DeviceUtils.enableGetImei(context, view.packageFrom)
    }

    override fun businessProcessing(url: String?) {
        view.businessProcessing(url)
    }

    /**
     * Each read builds a new OnePlusAnalyticsWebJs instance, so no state is shared between reads.
     */
    override val analyticsWebJs: OnePlusAnalyticsWebJs
        get() = OnePlusAnalyticsWebJs()
    override val context: Context
        get() = view.context
    /**
     * Each call creates a new bridge that holds this presenter as its callback.
     */
    override fun getJsBridge() = MemberBridge(this, MemberBridgeHandler())
    override fun setWebViewForceDark(isForce: Boolean) {
        view.setWebViewForceDark(isForce)
    }

    override fun callBackScript(responseBody: ScriptResponseBody?) {
        view.callBackScript(responseBody)
    }


    override fun unBindPhone(methodName: String?) {
        // Reads the account token from shared preferences, with empty as the default. The success
        // result is only logged.
        val atoken = SPUtils.getString(OPMemberConfigProxy.context(), "account_token", "")
        memberRepository.unBindPhone(
            atoken,
            object : DataResult<Any> {
                override fun onSuccess(data: Any?) {
                    LogUtils.e(data?.toString())
                }

                override fun onFailure(code: String, msg: String) {

                }

                override fun onNetError(code: Int, msg: String) {}
            }
        )
    }

    /**
     * Chains into bindPhone only when the bind-result response reports moduleState.canBind as
     * exactly true. A null body, a null state or false stops the chain after the path track.
     */
    override fun getDeviceBindResult(token: String?, url: String?) {
        memberRepository.getDeviceBindResult(
            token,
            url,
            object : DataResult<MemberBindResultBean?> {
                override fun onSuccess(data: MemberBindResultBean?) {
                    bindPathTrack("getDeviceBindResult onSuccess")
                    if (data?.moduleState?.canBind == true) {
                        bindPathTrack("bindPhone begin")
                        // bindPhone reuses the same url but takes the stored account_token, not
                        // the token passed to this method.
                        bindPhone(url)
                    }
                }

                override fun onFailure(code: String, msg: String) {
                    bindPathTrack("getDeviceBindResult onFailure")
                }

                // Network errors record the same track label as server failures, so the two cannot
                // be told apart in the path trail.
                override fun onNetError(code: Int, msg: String) {
                    bindPathTrack("getDeviceBindResult onFailure")
                }
            }
        )
    }

    override fun bindPhone(url: String?) {
        val atoken = SPUtils.getString(OPMemberConfigProxy.context(), "account_token", "")
        memberRepository.bindPhone(
            atoken,
            url,
            object : DataResult<Any> {
                override fun onSuccess(data: Any?) {
                    LogUtils.e("" + data.toString())
                }

                override fun onFailure(code: String, msg: String) {

                }

                override fun onNetError(code: Int, msg: String) {}
            }
        )
    }

    /**
     * The url is used only to tag the launch report; the request itself takes just the token.
     */
    override fun getMemberInfo(url: String?, token: String?) {
        memberRepository.getMemberInfo(
            token,
            object : DataResult<MemberInfoResult?> {
                override fun onSuccess(data: MemberInfoResult?) {
                    FirebaseAnalyticsHelper.reportLaunchEvent(url, true, data?.level, null)
                }

                override fun onFailure(code: String, msg: String) {
                    // The error text joins code and message with an underscore, so code "401" with
                    // message "expired" is reported as "401_expired".
                    FirebaseAnalyticsHelper.reportLaunchEvent(url, true, null, "${code}_$msg")
                }

                override fun onNetError(code: Int, msg: String) {
                    FirebaseAnalyticsHelper.reportLaunchEvent(url, true, null, "${code}_$msg")
                }
            }
        )
    }


    override fun onCreate() {
        // The isRegistered check matters because EventBus throws if the same subscriber registers
        // twice, for example when onCreate runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * The token argument is sent together with the FCM token stored in preferences. The request
     * goes out only when a stored FCM token exists; otherwise the method returns early.
     */
    override fun updateFCMToken(token: String) {
       val fcmToken =
           SPUtils.getString(OPMemberConfigProxy.context(), "fcmToken", "")
        if (TextUtils.isEmpty(fcmToken)){
            return
        }
        memberRepository.updateFCMToken(
             token,
            fcmToken,
            object : DataResult<Any?> {
                override fun onSuccess(data: Any?) {

                }

                override fun onFailure(code: String, msg: String) {
                }

                override fun onNetError(code: Int, msg: String) {

                }
            }
        )
    }

    override fun syncCookie(token : String?){
        // Cookies must be accepted before any setCookie call, or the writes are not stored.
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        var oneplusUrl = StringBuffer(".oneplus").append(".com")
        // The same cookie set is written to each of three fixed domains. The leading dot makes the
        // cookies apply to the subdomains as well.
        setCookieHeader(oneplusUrl.toString(), token, cookieManager)
        oneplusUrl = StringBuffer(".oneplus").append(".in")
        setCookieHeader(oneplusUrl.toString(), token, cookieManager)
        oneplusUrl = StringBuffer(".oneplus").append(".net")
        setCookieHeader(oneplusUrl.toString(), token, cookieManager)
        // In the test environment a fourth domain gets the same cookies.
        if (OPMemberConfigProxy.isTestEnv()){
            setCookieHeader(".wanyol.com",token, cookieManager)
        }
        // flush persists the cookies written above to storage.
        cookieManager.flush()
    }

    /**
     * Returns a cold Completable: nothing is written until it is subscribed to, and the work then
     * runs on the io scheduler.
     */
    override fun setCookieAsync(token: String?): Completable {
        return Completable.fromAction { syncCookie(token) }.subscribeOn(Schedulers.io())
    }


    override fun setStatusBarLightMode(isLight : Boolean, color: Int) {
        view.setStatusBarLightMode(isLight, color)
    }

    override fun setNavigationBarLightMode(isLight : Boolean, color: Int) {
        view.setNavigationBarLightMode(isLight, color)
    }

    override fun setToolBarLightMode(isLight: Boolean, color: Int) {
        view.setToolBarLightMode(isLight, color)
    }

    override fun showProgressBar(show: Boolean) {
    }

    override fun reportNotificationGuide(
        guideId: String?,
        guideScene: String?,
        action: String?
    ) {
        // The account token comes from the view here, not from preferences. An empty token skips
        // the report.
        val accountToken = view.accountToken
        if(TextUtils.isEmpty(accountToken)){
            return
        }
        // Null guide fields are sent as empty strings.
        memberRepository.reportNotificationGuide(
            accountToken,
            guideId ?: "",
            guideScene ?: "",
            action ?: "",
            object : DataResult<Any?> {
                override fun onSuccess(data: Any?) {
                }

                override fun onFailure(code: String, msg: String) {

                }

                override fun onNetError(code: Int, msg: String) {

                }
            }
        )
    }

    override fun getNotificationData(guideScene: String?) {
        LogUtils.d("MemberPresenter","getNotificationData == start $guideScene")
        memberRepository.getNotificationData(
            view.accountToken,
            guideScene,
            object : DataResult<List<EaCustomMessageBean>?> {
                // The view receives the list as is, including null. Failures never call the view,
                // so it keeps whatever it showed before.
                override fun onSuccess(data: List<EaCustomMessageBean>?) {
                    view.notificationData(data)
                    LogUtils.d("MemberPresenter","${data?.toString()}")
                }

                override fun onFailure(code: String, msg: String) {
                }

                override fun onNetError(code: Int, msg: String) {

                }
            }
        )
    }

    /**
     * Delivered on the main thread so the view can safely forward the result to the page script.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActivityResultEvent(event: ActivityResultEvent){
        // Wraps the event's method and params into a script response for the page.
        view.callBackScript(ScriptResponseBody(event.method,event.params))
    }
}

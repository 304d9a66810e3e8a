/*
 * Runs the member web page. It implements the bridge callbacks that the page script calls and the
 * presenter interface. Each request goes to one of three places: UI changes go to the view, data
 * calls go to the presenter or repository, and login and logout go to AccountRepository. Cookie
 * sync writes device, account and environment values into the WebView CookieManager for three
 * domains, either at once or deferred on an IO thread. onCreate and onDestroy bracket an EventBus
 * subscription, and any activity results received through it are forwarded to the page as script
 * callbacks.
 */
package com.ixlalor.membership.sdk.ui.member

import android.content.Context
import android.text.TextUtils
import android.webkit.CookieManager
import com.heytap.store.platform.mvvm.BaseViewModel
import com.ixlalor.membership.sdk.utils.DeviceUtils
import com.ixlalor.membership.sdk.OPMember
import com.ixlalor.membership.sdk.base.bridge.ScriptResponseBody
import com.ixlalor.membership.sdk.config.OPMemberConfigProxy
import com.ixlalor.membership.sdk.data.DataResult
import com.ixlalor.membership.sdk.data.bean.MemberBindResultBean
import com.ixlalor.membership.sdk.data.event.ActivityResultEvent
import com.ixlalor.membership.sdk.data.repository.account.AccountRepository
import com.ixlalor.membership.sdk.data.repository.member.IMemberRepository
import com.ixlalor.membership.sdk.ui.member.bridge.MemberBridge
import com.ixlalor.membership.sdk.ui.member.bridge.MemberBridgeHandler
import com.ixlalor.membership.sdk.ui.member.bridge.OnePlusAnalyticsWebJs
import com.ixlalor.membership.sdk.utils.LogUtils
import com.ixlalor.membership.sdk.utils.SPUtils
import com.ixlalor.membership.sdk.utils.ShareUtil
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The view supplies context, package origin and every UI action. The repository serves the bind
 * calls here and is also handed to the lazily built presenter.
 */
class MainMemberViewModel(val view: MemberContract.View, private val memberRepository: IMemberRepository) :
    BaseViewModel(),
    MemberContract.Model.MemberBridgeCallBack,
    MemberContract.Presenter {

    /**
     * Read from the view on each access rather than cached, so it follows whatever context the
     * view currently returns.
     */
    override val context: Context
        get() = view.context

    /** The member page's data calls, as the page's presenter makes them. */
    private val presenter by lazy { MemberPresenter(view, memberRepository) }

    /**
     * These five overrides forward unchanged to the presenter, and the first of them to run
     * creates it.
     */
    override fun setWebViewForceDark(isForce: Boolean) = presenter.setWebViewForceDark(isForce)

    override fun getMemberInfo(url: String?, token: String?) = presenter.getMemberInfo(url, token)

    override fun updateFCMToken(token: String) = presenter.updateFCMToken(token)

    override fun getNotificationData(guideScene: String?) = presenter.getNotificationData(guideScene)

    override fun reportNotificationGuide(guideId: String?, guideScene: String?, action: String?) =
        presenter.reportNotificationGuide(guideId, guideScene, action)

    override fun shareLink(url: String?) {
        ShareUtil.shareLink(context, url)
    }

    override fun shareImage(imageStr: String?) {
        ShareUtil.shareImage(context, imageStr)
    }

    override fun startLoginActivity(platform: String?, loginFrom: String?) {
        // A timestamp suffix makes each login source distinct. For example, loginFrom "home"
        // becomes "home_" followed by the current epoch milliseconds. A null loginFrom becomes the
        // text "null" by Kotlin string concatenation.
        AccountRepository.getInstance().startLoginActivity(context, platform, loginFrom + "_" + System.currentTimeMillis())
    }

    override fun startBack() {
        view.startBack()
    }

    override fun startFullScreen(fullScreen: Boolean) {
        view.startFullScreen(fullScreen)
    }

    override fun forceLogout() {
        AccountRepository.getInstance().logout(view.context)
    }

    /**
     * Each call builds a new bridge with this object as its callback, so bridge calls from the
     * page land in the methods of this class.
     */
    override fun getJsBridge(): MemberBridge {
        return MemberBridge(this, MemberBridgeHandler())
    }

    /**
     * Nothing runs until the caller subscribes. The cookie writes then happen on the IO scheduler,
     * and completion or error is reported through the Completable.
     */
    override fun setCookieAsync(token: String?): Completable {
        return Completable.fromAction {
            syncCookie(token)
        }.subscribeOn(Schedulers.io())
    }

    override fun businessProcessing(scan_ret: String?) {
        view.businessProcessing(scan_ret)
    }

    override fun unBindPhone(unionid: String?) {
        // The stored account token defaults to an empty string when none is saved, and that empty
        // string is what gets sent.
        val token = SPUtils.getString(OPMemberConfigProxy.context(), "account_token", "")
        memberRepository.unBindPhone(token, object : DataResult<Any> {
            override fun onSuccess(t: Any?) {
                LogUtils.e(t?.toString())
            }

            override fun onFailure(errorCode: String, errorMsg: String) {
            }

            override fun onNetError(netCode: Int, errorMsg: String) {
            }
        })
    }

    override fun enableGetImei(): Boolean {
        return com.ixlalor.membership.sdk.utils.DeviceUtils.enableGetImei(view.context, view.packageFrom)
    }

    override fun setToolBarLightMode(isLight: Boolean, statusBarColor: Int) {
        view.setToolBarLightMode(isLight, statusBarColor)
    }

    override fun setStatusBarLightMode(isLight: Boolean, statusBarColor: Int) {
        view.setStatusBarLightMode(isLight, statusBarColor)
    }

    override fun setNavigationBarLightMode(isLight: Boolean, statusBarColor: Int) {
        view.setNavigationBarLightMode(isLight, statusBarColor)
    }

    override fun showProgressBar(show: Boolean) {
    }

    override fun bindPhone(methodName: String?) {
        // Same stored-token lookup as unBindPhone. methodName is passed to the repository along
        // with the token.
        val token = SPUtils.getString(OPMemberConfigProxy.context(), "account_token", "")
        memberRepository.bindPhone(token, methodName, object : DataResult<Any> {
            override fun onSuccess(t: Any?) {
                LogUtils.e("${t?.toString()}")
            }

            override fun onFailure(errorCode: String, errorMsg: String) {
            }

            override fun onNetError(netCode: Int, errorMsg: String) {
            }
        })
    }

    /**
     * This is the first step of the bind chain. Binding only proceeds when the server result
     * allows it, and each stage is reported to the view via bindPathTrack.
     */
    override fun getDeviceBindResult(token: String?, callBack: String?) {
        memberRepository.getDeviceBindResult(token, callBack, object : DataResult<MemberBindResultBean> {
            override fun onSuccess(t: MemberBindResultBean?) {
                bindPathTrack("getDeviceBindResult onSuccess")
                // A null result or a null moduleState counts as not bindable, because only an
                // explicit true passes.
                val isCanBind = t?.moduleState?.canBind == true
                if (isCanBind) {
                    bindPathTrack("bindPhone begin")
                    // The script callback name is passed on as bindPhone's methodName.
                    bindPhone(callBack)
                }
            }

            override fun onFailure(errorCode: String, errorMsg: String) {
                bindPathTrack("getDeviceBindResult onFailure")
            }

            override fun onNetError(netCode: Int, errorMsg: String) {
                bindPathTrack("getDeviceBindResult onFailure")
            }
        })
    }

    override fun bindPathTrack(value: String) {
        view.bindPathTrack(value)
    }

    override fun callBackScript(responseBody: ScriptResponseBody?) {
        view.callBackScript(responseBody)
    }

    /**
     * A new instance is created on every read.
     */
    override val analyticsWebJs: OnePlusAnalyticsWebJs
        get() = OnePlusAnalyticsWebJs()

    override fun onCreate() {
        // EventBus throws if the same subscriber registers twice, so the check makes repeated
        // onCreate calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        // Unregistering stops activity-result events from reaching the view after destruction.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Cookies are accepted first, then the same set of values is written to each of the three
     * domains. The final flush persists the cookie store so the values survive beyond memory.
     */
    override fun syncCookie(token: String?) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        val domainCom = ".ixlalor.com"
        setCookieHeader(domainCom, token, cookieManager)
        val domainIn = ".oneplus.in"
        setCookieHeader(domainIn, token, cookieManager)
        val domainNet = ".oneplus.net"
        setCookieHeader(domainNet, token, cookieManager)
        cookieManager.flush()
    }

    /**
     * Writes one cookie per call, all scoped to the given domain. Most values are read fresh from
     * DeviceUtils, OPMemberConfigProxy, SPUtils or the view each time this runs.
     */
    private fun setCookieHeader(domain: String, token: String?, cookieManager: CookieManager) {
        cookieManager.setCookie(domain, "oneplusclient=" + 3)
        cookieManager.setCookie(domain, "oneplusdn=" + DeviceUtils.getPhoneName())
        cookieManager.setCookie(domain, "oneplusdm=" + DeviceUtils.getPhoneModel())
        cookieManager.setCookie(domain, "oneplusdi=" + DeviceUtils.getDeviceId(OPMemberConfigProxy.context()))
        cookieManager.setCookie(domain, "onepluslang=" + DeviceUtils.getLanguage())
        cookieManager.setCookie(domain, "oneplusvs=" + DeviceUtils.getAppVersion(OPMemberConfigProxy.context().packageName))
        cookieManager.setCookie(domain, "onepluspn=" + view.packageFrom)
        cookieManager.setCookie(domain, "oneplustheme=" + DeviceUtils.getBlackMode(OPMemberConfigProxy.context()))
        // A null or empty token is turned into an empty value. The same value then fills two
        // separate cookies below.
        val accountToken = if (TextUtils.isEmpty(token)) "" else token
        cookieManager.setCookie(domain, "oneplusacid=$accountToken")
        cookieManager.setCookie(domain, "oneplusadid=" + OPMember.getInstance().adId)
        cookieManager.setCookie(domain, "onepluschannel=" + OPMemberConfigProxy.channel())
        cookieManager.setCookie(domain, "oneplusosvs=" + DeviceUtils.getOSVersion())
        // The saved user id defaults to an empty string, so the cookie is still set with no value.
        val userId = SPUtils.getString(OPMemberConfigProxy.context(), "user_id", "")
        cookieManager.setCookie(domain, "encryptId=$userId")
        cookieManager.setCookie(domain, "ONEPLUSID=$accountToken")
        // The environment cookie is only written when logging is enabled. It then holds
        // "prerelease" for pre-release builds and an empty value otherwise.
        if (OPMemberConfigProxy.openLog()) {
            cookieManager.setCookie(domain, "opsenv=" + if (OPMemberConfigProxy.isPreRelease()) "prerelease" else "")
        }
    }

    /**
     * Delivered on the main thread, and only between onCreate and onDestroy. The event's method
     * and params are wrapped into a script response for the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActivityResultEvent(event: ActivityResultEvent) {
        view.callBackScript(ScriptResponseBody(event.method, event.params))
    }
}

/*
 * Groups the contracts of the membership centre page. View is what the screen offers: context,
 * token, script callbacks, bar styling and navigation. Presenter has onCreate and onDestroy from
 * IBasePresenter, exposes the JS bridge and analytics bridge, and loads member, bind and
 * notification data. Model.MemberBridgeCallBack is what the bridge calls into for native actions
 * and for replying to the page. All types here are interfaces, so behaviour comes from their
 * implementations.
 */
package com.ixlalor.membership.sdk.ui.member

import android.content.Context
import com.ixlalor.membership.sdk.base.IBasePresenter
import com.ixlalor.membership.sdk.base.bridge.ScriptRequestBody
import com.ixlalor.membership.sdk.base.bridge.ScriptResponseBody
import com.ixlalor.membership.sdk.config.OPMemberConfigProxy
import com.ixlalor.membership.sdk.data.bean.EaCustomMessageBean
import com.ixlalor.membership.sdk.ui.member.bridge.MemberBridge
import com.ixlalor.membership.sdk.ui.member.bridge.OnePlusAnalyticsWebJs
import io.reactivex.Completable

/** The membership centre page: its view (MemberActivity), presenter and the JS bridge's callback. */
interface MemberContract {

    /**
     * The bar methods take colours as Int values, not the "#rrggbb" text that MemberStatusBarBean
     * carries.
     */
    interface View {
        val context: Context

        val packageFrom: String?

        val accountToken: String?

        fun callBackScript(responseBody: ScriptResponseBody?)

        fun setWebViewForceDark(forceDark: Boolean)

        /**
         * The parameter here hides the title bar, while MemberBridgeCallBack.startFullScreen names
         * its flag isOpen.
         */
        fun startFullScreen(hideTitleBar: Boolean)

        fun startBack()

        fun businessProcessing(url: String?)

        fun bindPathTrack(trackName: String)

        /**
         * Toolbar, status bar and navigation bar are styled separately, each with its own light
         * flag and colour.
         */
        fun setToolBarLightMode(isLightMode: Boolean, color: Int)

        fun setStatusBarLightMode(isLightMode: Boolean, color: Int)

        fun setNavigationBarLightMode(isLightMode: Boolean, color: Int)

        fun notificationData(eaCustomMessageBeans: List<EaCustomMessageBean>?)

        fun showDialog()

        fun callScript(requestBody: ScriptRequestBody?)

        fun requestPermission(callBackMethod: String?, isForce: Boolean, galleryPermission: Boolean)
    }

    interface Presenter : IBasePresenter {
        /**
         * The bridge is a function and the analytics bridge is a property, so a Kotlin caller uses
         * getJsBridge() here but plain property access for analyticsWebJs.
         */
        fun getJsBridge(): MemberBridge

        val analyticsWebJs: OnePlusAnalyticsWebJs

        fun getMemberInfo(url: String?, token: String?)

        fun getDeviceBindResult(token: String?, url: String?)

        fun updateFCMToken(token: String)

        fun syncCookie(token: String?)

        /**
         * Unlike syncCookie, which returns nothing, this reports completion or failure through the
         * returned Completable.
         */
        fun setCookieAsync(token: String?): Completable

        fun getNotificationData(guideScene: String?)

        fun reportNotificationGuide(guideId: String?, guideScene: String?, action: String?)
    }

    interface Model {
        /** What the page's "JSBridge" methods ask of the native side. */
        interface MemberBridgeCallBack {
            /**
             * The default getter asks OPMemberConfigProxy on every access, so an implementer that
             * does not override it gets the SDK's configured context, not an activity.
             */
            val context: Context
                get() = OPMemberConfigProxy.context()

            fun startBack()

            fun startFullScreen(isOpen: Boolean)

            fun shareImage(imageStr: String?)

            fun shareLink(url: String?)

            fun bindPathTrack(pathName: String)

            fun startLoginActivity(method: String?, channel: String?)

            fun forceLogout()

            /**
             * This answers with a Boolean, while the page-facing
             * IMemberBridgeHandler.enableGetImei returns a String.
             */
            fun enableGetImei(): Boolean

            fun businessProcessing(url: String?)

            fun setWebViewForceDark(isForce: Boolean)

            fun callBackScript(responseBody: ScriptResponseBody?)

            fun unBindPhone(methodName: String?)

            fun bindPhone(url: String?)

            fun setStatusBarLightMode(isLight: Boolean, color: Int)

            fun setNavigationBarLightMode(isLight: Boolean, color: Int)

            fun setToolBarLightMode(isLight: Boolean, color: Int)

            fun showProgressBar(show: Boolean)

            /**
             * Apart from context, this is the only member with a default, so implementers may
             * leave it out.
             */
            fun showDialog() {}
        }
    }
}

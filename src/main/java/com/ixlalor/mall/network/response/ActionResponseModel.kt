/*
 * ActionResponse is a parcelable server action made of a type, a uri, params and reporting fields,
 * and its companion turns an action into navigation. createActionCallback wraps an action, or a
 * copy of the base-core bean, in a lambda. When run, the lambda sends signed-out users to login if
 * checkLogin is true. Otherwise it dispatches by type to the external browser, the in-app web or
 * product page, an app page chosen by its uri, or the member SDK. For links in the app's own
 * scheme, the target is read from the link's uri query parameter and extra data from its data
 * parameter. getIntentFor builds an Intent instead of starting a page.
 */
package com.ixlalor.mall.network.response

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.datareport.helper.ReportConversionRateHelper
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.LogUtils
import com.heytap.user.UserServiceHelper
import com.ixlalor.category.ICategoryService
import com.ixlalor.mall.bean.AppActionUri
import com.ixlalor.mall.category.view.CategoryActivity
import com.ixlalor.mall.config.BuildConfig
import com.ixlalor.mall.util.ObusReportUtil
import com.ixlalor.mall.util.RegionHelper
import com.ixlalor.mall.util.ShareUtils
import com.ixlalor.mall.view.MainActivity
import com.ixlalor.mall.view.address.AddAddressActivity
import com.ixlalor.mall.webview.CommonWebActivity
import com.ixlalor.membership.sdk.OPMember
import com.ixlalor.membership.sdk.data.bean.MemberIntentParams
import com.ixlalor.message.MessageServiceHelper
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.servicehelper.ProductDetailServiceHelper
import com.ixlalor.store.account.CountryRegionActivity
import com.ixlalor.store.account.SettingActivity
import com.ixlalor.store.dispatcher.Dispatcher
import kotlinx.parcelize.Parcelize

/**
 * uri and params are var because covertUriParams swaps an empty params for a new mutable map and
 * then adds the uri's query parameters to it.
 */
@Parcelize
data class ActionResponse(
    @SerializedName("fontColor") var fontColor: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("uri") var uri: String?,
    @SerializedName("params") var params: Map<String, String>?,
    @SerializedName("img") val img: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("summeryText") val summeryText: String?,
    @SerializedName("eventKey") val eventKey: String?,
    @SerializedName("checkLogin") var checkLogin: Boolean? = false,
    @SerializedName("productCode") var productCode: String? = "",
    @SerializedName("messageId") var messageId: String? = "",
    @SerializedName("sourceFrom") var sourceFrom: String? = "",
    @SerializedName("pushData") var pushData: String? = "",
) : Parcelable {

    companion object {
        /**
         * The action is read only when the callback runs, not when it is created. A null action
         * makes the callback do nothing.
         */
        fun createActionCallback(action: ActionResponse?, context: Context): () -> Unit {
            return { executeAction(context, action) }
        }

        fun createActionCallback(action: com.heytap.store.base.core.bean.ActionResponse?, context: Context): () -> Unit {
            return {
                // The copy takes only the listed fields. messageId, sourceFrom and pushData keep
                // their "" defaults, so the start helpers build sourceFrom from the context's page
                // name.
                val actionResponse = ActionResponse(
                    fontColor = action?.fontColor,
                    type = action?.type,
                    uri = action?.uri,
                    params = action?.params,
                    img = action?.img,
                    text = action?.text,
                    summeryText = action?.summeryText,
                    eventKey = action?.eventKey,
                    checkLogin = action?.checkLogin,
                    productCode = action?.productCode,
                )
                executeAction(context, actionResponse)
            }
        }

        private fun executeAction(
            context: Context,
            action: ActionResponse?,
        ) {
            if (action == null) return
            // A null or false checkLogin skips the login check. When login is needed, the action
            // is not run at all.
            if (action.checkLogin == true && !UserServiceHelper.isLogin()) {
                val contextPageName = ObusReportUtil
                    .getContextPageName(context, "") + " ActionResponseCheck"
                UserServiceHelper.startLogin(sourceFrom = contextPageName)
                return
            } else {
                // Types are compared against the ActionType values. A null or unknown type does
                // nothing.
                if (action.type == ActionType.H5_OUT.value) {
                    startSystemBrowse(action, context)
                } else if (action.type == ActionType.H5_INNER.value) {
                    startInnerWebView(action, context)
                } else if (action.type == ActionType.APP.value) {
                    startAppPage(action, context)
                } else if (action.type == ActionType.MEMBERSHIP_SDK.value) {
                    openMemberShipSdk(action, context)
                }
            }
        }

        /**
         * Only H5_INNER and APP are mapped. Every other type, including H5_OUT and MEMBERSHIP_SDK,
         * gets the main screen intent.
         */
        fun getIntentFor(actionEntity: ActionResponse, context: Context): Intent? {
            if (actionEntity.type == ActionType.H5_INNER.value) {
                val url = actionEntity.uri ?: ""
                return CommonWebActivity.createWebIntent(context, url)
            } else if (actionEntity.type == ActionType.APP.value) {
                return getAppIntentFor(actionEntity, context)
            }
            return getMainIntent(context, actionEntity)
        }

        private fun getAppIntentFor(action: ActionResponse, context: Context): Intent? {
            if (action.uri.isNullOrBlank()) {
                getMainIntent(context, action)
            }
            // A link in the app's scheme is matched by its uri query parameter; a missing
            // parameter becomes the text "null" after toString().
            var scheme = action.uri
            if (scheme != null && scheme.startsWith(BuildConfig.SCHEME_LABEL)) {
                scheme = Uri.parse(scheme).getQueryParameter("uri").toString()
            }
            // Feedback, WhatsApp, phone and system-notification targets have no intent here and
            // take the else branch.
            return when (scheme) {
                AppActionUri.MAIN.action -> {
                    getMainIntent(context, action)
                }

                AppActionUri.ADDRESS.action -> {
                    AddAddressActivity.createIntent(context);
                }

                AppActionUri.CART.action -> {
                    CommonWebActivity.createCartIntent(context);
                }

                AppActionUri.NEW_MESSAGES.action -> {
                    getMessageListIntent(context, action)
                }

                AppActionUri.COUNTRY.action -> {
                    CountryRegionActivity.createIntent(context);
                }

                AppActionUri.SETTING.action -> {
                    SettingActivity.intentFor(context);
                }

                AppActionUri.WEB.action -> {
                    getWebIntent(context, action)
                }

                AppActionUri.CATEGORY.action -> {
                    CategoryActivity.intentFor(context);
                }

                else -> {
                    getMainIntent(context, action)
                }
            }
        }

        private fun getWebIntent(
            context: Context,
            actionEntity: ActionResponse,
            pushSourceType: String = "",
        ): Intent {
            // The URL comes only from params["data"]; the action's own uri is not read here.
            val data =
                actionEntity.params?.get("data") ?: ""
            return CommonWebActivity.createWebIntent(context, data)
        }


        private fun startAppPage(actionEntity: ActionResponse, context: Context) {
            // A blank uri starts nothing.
            if (actionEntity.uri.isNullOrBlank()) {
                return
            }
            var scheme = actionEntity.uri
            var data = ""
            if (scheme != null && scheme.startsWith(BuildConfig.SCHEME_LABEL)) {
                val uri = scheme.let { Uri.parse(it) }
                // data is read for the WhatsApp, phone and category targets. As with uri, a
                // missing parameter becomes the text "null".
                data = uri.getQueryParameter("data").toString()
                scheme = uri.getQueryParameter("uri").toString()
            }
            //convert uri's params to Action's params
            covertUriParams(uri = actionEntity.uri ?: "", actionEntity = actionEntity)
            // A target with no branch here starts nothing.
            when (scheme) {
                AppActionUri.MAIN.action -> {
                    startMainFunc(context, actionEntity)
                }

                AppActionUri.ADDRESS.action -> {
                    startAddressFunc(context, actionEntity)
                }

                AppActionUri.CART.action -> {
                    startCartFunc(context, actionEntity)
                }

                AppActionUri.NEW_MESSAGES.action -> {
                    startMessageListFunc(context, actionEntity)
                }

                AppActionUri.COUNTRY.action -> {
                    startCountrySelectFunc(context, actionEntity)
                }

                AppActionUri.SETTING.action -> {
                    startSettingFunc(context, actionEntity)
                }

                AppActionUri.WEB.action -> {
                    startWebFunc(context, actionEntity)
                }

                AppActionUri.FEEDBACK.action -> {
                    startMailFeedback(context);
                }

                AppActionUri.WHATSAPP.action -> {
                    startWhatsApp(context, data)
                }

                AppActionUri.CALL_PHONE.action -> {
                    startDialPage(context, data)
                }

                AppActionUri.CATEGORY.action -> {
                    startCategory(context, data, actionEntity = actionEntity)
                }

                AppActionUri.SYSTEM_NOTIFICATION.action -> {
                    startSysNotification(context)
                }
            }
        }


        private fun startMainFunc(context: Context, action: ActionResponse) {
            // A missing or non-numeric tabIndex becomes -1, so "2" gives 2 and "two" gives -1. The
            // same value picks the page name that is reported for the home start.
            val tabIndex = action.params?.get("tabIndex")?.toIntOrNull() ?: -1
            val categoryId = action.params?.get("categoryId") ?: ""
            // A null or blank sourceFrom is replaced by the current page name plus a fixed suffix,
            // so the report and the launch get a non-empty source label.
            val realSourceFrom = if (action.sourceFrom.isNullOrBlank()) {
                "${ObusReportUtil.getContextPageName(context, "")} startMainFunc"
            } else {
                action.sourceFrom ?: ""
            }
            ReportConversionRateHelper.reportHomePageStart(
                realSourceFrom,
                ObusReportUtil.getPageNameByTab(tabIndex)
            )
            MainActivity.launchActivity(
                context, tabIndex, categoryId, realSourceFrom,
                action.messageId, action.pushData
            )
        }

        private fun startAddressFunc(context: Context, action: ActionResponse) {
            val realSourceFrom = if (action.sourceFrom.isNullOrBlank()) {
                "${ObusReportUtil.getContextPageName(context, "")} ActionResponseStartAddress"
            } else {
                action.sourceFrom ?: ""
            }
            // Returns when handleTriggerLogin returns false, so the address page opens only after
            // that check passes.
            if (!UserServiceHelper
                    .handleTriggerLogin(sourceFrom = realSourceFrom)
            ) {
                return
            }
            AddAddressActivity.start(
                context, realSourceFrom,
                action.messageId, action.pushData
            )
        }

        private fun startCartFunc(context: Context, action: ActionResponse) {
            // Unlike the other helpers, this fallback is the page name alone, with no suffix.
            val realSourceFrom = if (action.sourceFrom.isNullOrBlank()) {
                val sourceFrom =
                    ObusReportUtil.getContextPageName(context, "")
                sourceFrom
            } else {
                action.sourceFrom ?: ""
            }
            CommonWebActivity.startShoppingCar(
                context, false, realSourceFrom,
                action.messageId, action.pushData
            )
        }

        private fun startMessageListFunc(context: Context, actionEntity: ActionResponse) {
            val paramData = actionEntity.params?.get("data") ?: ""
            val paramTitle =
                actionEntity.params?.get("title") ?: ""
            val uri = Uri.parse(actionEntity.uri)
            var readyData = paramData
            val readyTitle = paramTitle
            // params["data"] wins and the uri's own data parameter is only a fallback. The title
            // has no uri fallback here, unlike in getMessageListIntent.
            if (paramData.isEmpty()) {
                val dataParam = uri.getQueryParameter("data") ?: ""
                readyData = dataParam
            }
            MessageServiceHelper.startMessageCategoryActivity(
                context, readyData, readyTitle, actionEntity.sourceFrom,
                actionEntity.messageId, actionEntity.pushData
            )
        }

        /**
         * Values in params win over the uri's query. A tabIndex that is not a number is passed on
         * as null.
         */
        private fun getMainIntent(context: Context, actionEntity: ActionResponse): Intent {
            var tabIndex = actionEntity.params?.get("tabIndex") ?: ""
            var categoryId = actionEntity.params?.get("categoryId") ?: ""
            val uri = Uri.parse(actionEntity.uri ?: "")
            if (tabIndex.isEmpty()) {
                val tabIndexParam = uri.getQueryParameter("tabIndex") ?: ""
                tabIndex = tabIndexParam
            }
            if (categoryId.isEmpty()) {
                val categoryIdParam = uri.getQueryParameter("categoryId") ?: ""
                categoryId = categoryIdParam
            }
            return MainActivity.createIntent(context, tabIndex.toIntOrNull(), categoryId)
        }

        private fun getMessageListIntent(context: Context, actionEntity: ActionResponse): Intent {
            val paramData = actionEntity.params?.get("data") ?: ""
            val paramTitle =
                actionEntity.params?.get("title") ?: ""
            val uri = Uri.parse(actionEntity.uri)
            var readyData = paramData
            var readyTitle = paramTitle
            if (paramData.isEmpty()) {
                val dataParam = uri.getQueryParameter("data") ?: ""
                readyData = dataParam
            }
            if (paramTitle.isEmpty()) {
                val titleParam = uri.getQueryParameter("title") ?: ""
                readyTitle = titleParam
            }
            // When the message service returns no intent, an empty Intent is returned instead of
            // null.
            return MessageServiceHelper.getCategoryActivityIntent(context, readyData, readyTitle)
                ?: Intent()
        }

        private fun startCountrySelectFunc(context: Context, actionEntity: ActionResponse) {
            CountryRegionActivity.start(
                context, actionEntity.sourceFrom, actionEntity.messageId,
                actionEntity.pushData
            )
        }

        private fun startSysNotification(context: Context) {
            // The notification permission page needs an Activity; from any other context nothing
            // happens.
            if (context is Activity) {
                MessageServiceHelper.startNotificationPermission(context)
            }
        }

        private fun startSettingFunc(context: Context, actionEntity: ActionResponse) {
            SettingActivity.start(context, actionEntity.sourceFrom, actionEntity.messageId, actionEntity.pushData)
        }

        private fun startWebFunc(context: Context, actionEntity: ActionResponse) {
            val data = actionEntity.params?.get("data") ?: ""
            CommonWebActivity.openUrl(
                context, data, actionEntity.sourceFrom,
                actionEntity.messageId, actionEntity.pushData
            );
        }

        private fun startInnerWebView(actionEntity: ActionResponse, context: Context) {
            val realSourceFrom = if (actionEntity.sourceFrom.isNullOrBlank()) {
                "${ObusReportUtil.getContextPageName(context, "")} startInnerWebView"
            } else {
                actionEntity.sourceFrom ?: ""
            }
            // The product-detail helper gets the product code and the uri first. If the helper
            // calls the trailing lambda, a categoryCode query parameter opens the category page;
            // otherwise the uri opens in the in-app web view.
            ProductDetailServiceHelper.jumpToProductDetailByCode(
                actionEntity.productCode,
                actionEntity.uri, context, realSourceFrom
            ) {
                if (actionEntity.uri != null) {
                    val uri = actionEntity.uri?.let { Uri.parse(it) }
                    val categoryCode = uri?.getQueryParameter("categoryCode") ?: ""
                    // For example, categoryCode=abc opens category abc, while an empty value
                    // counts as absent.
                    if (categoryCode.length > 0) {
                        HTAliasRouter.getInstance().getService(ICategoryService::class.java)
                            ?.startCategoryActivity(context, categoryCode, realSourceFrom)
                        ReportConversionRateHelper.reportCategoryPageStart(realSourceFrom)
                    } else {
                        CommonWebActivity.openUrl(
                            context, actionEntity.uri ?: "", realSourceFrom,
                            actionEntity.messageId, actionEntity.pushData
                        );
                    }
                }
            };
        }

        private fun startSystemBrowse(actionEntity: ActionResponse, context: Context) {
            try {
                // Any app type other than 0 opens the uri in an external viewer straight away.
                // Type 0 first goes through the product-detail helper, with the same external open
                // as its lambda.
                if (Dispatcher.getDispatcher().appType != 0) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(actionEntity.uri))
                    context.startActivity(intent)
                    return;
                }
                ProductDetailServiceHelper.jumpToProductDetailByCode(
                    actionEntity.productCode, actionEntity.uri,
                    context, "${
                        ObusReportUtil.getContextPageName(context, "")
                    } startSystemBrowse"
                ) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(actionEntity.uri))
                    context.startActivity(intent)
                }
            } catch (e: Exception) {
                // An ActivityNotFoundException, thrown when no app can open the uri, ends up here
                // and is only logged.
                e.printStackTrace()
                LogUtils.e("openInBrowse error")
            }
        }

        private fun startWhatsApp(context: Context, data: String) {
            ShareUtils.openWhatsAppUrl(context, data)
        }

        private fun startDialPage(context: Context, data: String) {
            ShareUtils.dialPhone(context, data)
        }

        private fun startMailFeedback(context: Context) {
            ShareUtils.sendMail(context)
        }

        private fun startCategory(context: Context, data: String, actionEntity: ActionResponse) {
            val apiService =
                HTAliasRouter.getInstance().getService(ICategoryService::class.java)
            val realSourceFrom = if (actionEntity.sourceFrom.isNullOrBlank()) {
                "${ObusReportUtil.getContextPageName(context, "")} startAppPage"
            } else {
                actionEntity.sourceFrom ?: ""
            }
            // A missing category service skips the launch, but the category page start is still
            // reported below.
            apiService?.startCategoryActivity(
                context, data, realSourceFrom,
                actionEntity.messageId, actionEntity.pushData
            )
            ReportConversionRateHelper.reportCategoryPageStart(realSourceFrom)
        }

        private fun covertUriParams(uri: String, actionEntity: ActionResponse) {
            val targetUri = Uri.parse(uri)
            // A null or empty params is replaced with a new mutable map before the query values
            // are copied.
            if (actionEntity.params.isNullOrEmpty()) {
                actionEntity.params = mutableMapOf<String, String>()
            }
            val parameterNames = targetUri.queryParameterNames
            // as? gives null when params cannot be used as a MutableMap, and then no query value
            // is copied.
            val actionParams = (actionEntity.params as? MutableMap<String, String>)
            for (key in parameterNames) {
                val value = targetUri.getQueryParameter(key) ?: ""
                actionParams?.put(key, value)
            }
        }

        private fun openMemberShipSdk(action: ActionResponse, context: Context) {
            // Returns silently when the member SDK is switched off, before any login prompt is
            // shown.
            if (AppServiceHelper.isMemberSdkDisabled) return
            val isLoggedIn = UserServiceHelper.isLogin()
            if (!isLoggedIn) {
                val contextPageName = ObusReportUtil
                    .getContextPageName(context, "") + " ActionResponseMemberShipSdk"
                UserServiceHelper.startLogin(sourceFrom = contextPageName)
                return
            }
            val regionCode = RegionHelper.getInstance().getStoreViewCode()
            val builder = MemberIntentParams.Builder()
            // Every {store_code} in the uri is replaced with the current store view code, so a
            // path /{store_code}/points with code "in" becomes /in/points.
            builder.setUrl(action.uri?.replace("{store_code}", regionCode) ?: "")
            // params is copied into a new HashMap, and a null params gives an empty one.
            builder.setParams(action.params?.let { HashMap<String, String>(it) } ?: hashMapOf())
            // Horizontal screen support uses the same app-type test as startSystemBrowse.
            builder.setSupportHorizontalScreen(
                Dispatcher.getDispatcher().appType != 0
            )

            val memberIntentParams = builder.build()
            OPMember.getInstance().loadCommonActivity(
                context,
                UserServiceHelper.getToken(), memberIntentParams
            )
        }
    }
}

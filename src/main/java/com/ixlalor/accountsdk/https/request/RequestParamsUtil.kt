/*
 * Builds request parameter maps for the account gateway calls. Each gateway builder starts from
 * AlitaRequest's base parameters for a method name, adds its own fields to the common body and
 * stores the body's string form under biz_content. The OAuth builder works differently: it returns
 * a plain map of client-credentials fields read from the configuration.
 */
package com.ixlalor.accountsdk.https.request

import com.ixlalor.accountsdk.config.OPAccountConfigProxy

object RequestParamsUtil {

    /**
     * Token exchange puts the token into the body, not into the top-level map.
     */
    fun exchangeNewTokenParams(token: String?): Map<String, String> {
        val map = AlitaRequest.addAlitaParams("account.mob.token.exchange")
        val bizContent = AlitaRequest.addCommonParams()
        bizContent.addProperty("token", token)
        map["biz_content"] = bizContent.toString()
        return map
    }

    /**
     * Same shape as the exchange request; only the method name, user.get.internal, differs.
     */
    fun getAccountBeanParams(token: String?): Map<String, String> {
        val map = AlitaRequest.addAlitaParams("user.get.internal")
        val bizContent = AlitaRequest.addCommonParams()
        bizContent.addProperty("token", token)
        map["biz_content"] = bizContent.toString()
        return map
    }

    /**
     * The body carries the region under countryCode instead of a token.
     */
    fun requestAlitaDomainParams(region: String?): Map<String, String> {
        val map = AlitaRequest.addAlitaParams("router.mapping.gateway")
        val json = AlitaRequest.addCommonParams()
        json.addProperty("countryCode", region)
        map["biz_content"] = json.toString()
        return map
    }

    /**
     * Token auth check; the body matches the exchange request apart from the method name.
     */
    fun requestCheckHepAuth(token: String?): Map<String, String> {
        val map = AlitaRequest.addAlitaParams("account.mob.token.auth")
        val bizContent = AlitaRequest.addCommonParams()
        bizContent.addProperty("token", token)
        map["biz_content"] = bizContent.toString()
        return map
    }

    data class HepAuthData(
        val packageName: String,
        val token: String,
        val login: Boolean,
        val countryCode: String
    )

    /**
     * If hepAuthData is null, all four fields are passed as null. login is added as a Boolean and
     * the others as strings.
     */
    fun requestHepAuth(hepAuthData: HepAuthData?): Map<String, String> {
        val map = AlitaRequest.addAlitaParams("sdk.heytap.authlogin")
        val bizContent = AlitaRequest.addCommonParams()
        bizContent.addProperty("packageName", hepAuthData?.packageName)
        bizContent.addProperty("token", hepAuthData?.token)
        bizContent.addProperty("login", hepAuthData?.login)
        bizContent.addProperty("countryCode", hepAuthData?.countryCode)
        map["biz_content"] = bizContent.toString()
        return map
    }

    /**
     * Does not go through AlitaRequest, so none of the base or common parameters are included.
     * Values are typed nullable to match what the configuration returns.
     */
    fun requestOauthParams(): Map<String, String?> {
        val params = HashMap<String, String?>()
        params["grant_type"] = "client_credentials"
        params["client_id"] = OPAccountConfigProxy.clientId()
        params["client_secret"] = OPAccountConfigProxy.clientSecret()

        return params
    }

}

/*
 * Builds javascript: URL strings that invoke named page functions. Values are passed as
 * single-quoted string arguments, so booleans and region numbers arrive as text, such as 'true' or
 * '1'.
 */
package com.ixlalor.mall.webview.jsbridge

object OnePlusJavaScriptFunc {

    @JvmStatic
    fun buildAddressInfoScript(info: String): String {
        return "javascript:accAddressInfoByStoreApp('${escapeJsString(info)}')"
    }

    /**
     * Backslashes are doubled before single quotes are escaped; the reverse order would double the
     * backslash added for each quote. For example, it's becomes it\'s.
     */
    private fun escapeJsString(value: String): String {
        return value.replace("\\", "\\\\").replace("'", "\\'")
    }

    @JvmStatic
    fun buildMessageNotificationsScript(isNew: Boolean): String {
        // isNew is sent as the string 'true' or 'false', not as a JavaScript boolean.
        return "javascript:getMessageNotifications&&getMessageNotifications('$isNew')"
    }

    @JvmStatic
    fun buildDownloadImageResultScript(isSuccess: String): String {
        return "javascript:onePlusStoreClientDownloadImageResult('$isSuccess')"
    }

    @JvmStatic
    fun buildDownloadFileResultScript(isSuccess: String): String {
        return "javascript:onePlusStoreClientDownloadFileResult('$isSuccess')"
    }

    @JvmStatic
    fun buildLoginCancelScript(): String {
        return "javascript:onePlusStoreClientLoginCancel()"
    }

    @JvmStatic
    fun buildAddressSuccessScript(): String {
        return "javascript:onePlusStoreClientAddressSuccess()"
    }

    @JvmStatic
    fun buildShowTermDialogScript(): String {
        return "javascript:onePlusStoreClientShowTermDialog()"
    }

    @JvmStatic
    fun buildUserActionChangedScript(info: String): String {
        return "javascript:onePlusStoreClientUserActionChanged('$info')"
    }

    @JvmStatic
    fun buildDeviceTokenSuccessScript(appRegion: Int, token: String): String {
        // Both values are passed as strings; for example, region 3 and token abc produce
        // ('3','abc').
        return "javascript:onePlusStoreClientDeviceTokenSuccess('$appRegion','$token')"
    }

    @JvmStatic
    fun buildDeviceTokenFailScript(appRegion: Int): String {
        return "javascript:onePlusStoreClientDeviceTokenFail('$appRegion')"
    }
}

/*
 * Reports each step of sign-in and of fetching user info under its own event name. Every public
 * method goes through the private login method, so every event carries the same three fields:
 * err_code, error_message and source.
 */
package com.heytap.store.base.core.datareport.helper

/** Sign-in funnel events; each carries the result code and message and the login source. */
object ReportLoginHelper {

    /**
     * A null code, message or source becomes an empty string, so all three keys are present in
     * every map passed to report.
     */
    private fun login(event: String, code: String?, msg: String?, source: String?) {
        report(APM_GROUP, event, mapOf("err_code" to (code ?: ""), "error_message" to (msg ?: ""), "source" to (source ?: "")))
    }

    @JvmStatic fun reportLoginStart(code: String?, msg: String?, source: String?) = login("login_start", code, msg, source)
    @JvmStatic fun reportLoginStartAccountApp(code: String?, msg: String?, source: String?) = login("login_start_account_app", code, msg, source)
    @JvmStatic fun reportLoginSucceed(code: String?, msg: String?, source: String?) = login("login_succeed", code, msg, source)
    @JvmStatic fun reportLoginFailed(code: String?, msg: String?, source: String?) = login("login_failed", code, msg, source)
    @JvmStatic fun reportLoginCanceled(code: String?, msg: String?, source: String?) = login("login_canceled", code, msg, source)
    @JvmStatic fun reportLoginTokenEmpty(code: String?, msg: String?, source: String?) = login("login_token_empty", code, msg, source)
    @JvmStatic fun reportFetchUserInfoSucceed(code: String?, msg: String?, source: String?) = login("fetch_user_info_succeed", code, msg, source)
    @JvmStatic fun reportFetchUserInfoFailed(code: String?, msg: String?, source: String?) = login("fetch_user_info_failed", code, msg, source)
}

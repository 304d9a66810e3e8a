/*
 * Reports errors from the account SDK's interfaces and from risk-control initialization through
 * report in APM_GROUP. Each carries err_code and error_message, with null values sent as empty
 * strings.
 */
package com.heytap.store.base.core.datareport.helper

/** Errors of third-party SDKs (account, risk control). */
object ReportSDKHelper {

    /**
     * interfaceName is sent under the key interface, so failures can be told apart per call.
     */
    @JvmStatic
    fun reportAccountInterfaceError(interfaceName: String?, code: String?, msg: String?) {
        report(
            APM_GROUP, "third_party_sdk_error_sdk_account_interface_error",
            mapOf("interface" to (interfaceName ?: ""), "err_code" to (code ?: ""), "error_message" to (msg ?: ""))
        )
    }

    @JvmStatic
    fun reportRiskControlInitError(code: String?, msg: String?) {
        report(
            APM_GROUP, "third_party_sdk_error_sdk_risk_control_init_error",
            mapOf("err_code" to (code ?: ""), "error_message" to (msg ?: ""))
        )
    }
}

/*
 * Carries a business error code and message, both set by the constructor.
 */
package com.ixlalor.accountsdk.https.response

class BusinessException : Exception {

    var code: String = ""
    var msg: String = ""

    constructor(code: String, msg: String) {
        this.code = code
        this.msg = msg
    }
}

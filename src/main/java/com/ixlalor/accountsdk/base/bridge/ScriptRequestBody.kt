/*
 * Holds one script call: a method name, its parameters as a string, and a callback string.
 */
package com.ixlalor.accountsdk.base.bridge

import com.ixlalor.accountsdk.base.NoProguard

data class ScriptRequestBody(
    var method: String?,
    var params: String?,
    var callback: String?
) : NoProguard

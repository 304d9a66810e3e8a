/*
 * Empty object whose deprecation points callers to the extension module's SSLUtils.
 */
package com.heytap.common.util

@Deprecated(
    "move to okhttp3_extension module",
    replaceWith = ReplaceWith("com.heytap.okhttp.extension.util.SSLUtils"),
)
object SSLUtils {
}

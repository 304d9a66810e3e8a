/*
 * Mutable pair of a nullable method name and its params string.
 */
package com.ixlalor.membership.sdk.data.event

import androidx.annotation.Keep

@Keep
data class ActivityResultEvent(var method: String?, var params: String?)

/*
 * Header content model; every field defaults to an empty string, and @Keep protects it from code
 * shrinking.
 */
package com.ixlalor.store.base.component.header

import androidx.annotation.Keep

@Keep
data class HeaderEntity(
    var title: String = "",
    var moreText: String = "",
    var moreLink: String = ""
)

package com.ixlalor.environment.bean

/**
 * Holds one environment's settings; checked is the only mutable field and marks the current row in
 * the switcher list.
 */
data class EnvironmentBean(
    val name: String,
    val applicationId: String,
    val url: String,
    val secondUrl: String,
    val clientId: String,
    val clientSec: String,
    val accountId: String,
    val alitaPrivateCode: String,
    var checked: Boolean,
    val isRelease: Boolean
)

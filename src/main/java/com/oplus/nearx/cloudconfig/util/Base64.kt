package com.oplus.nearx.cloudconfig.util

/** The JDK's Base64 under the name the SDK imports. */
typealias Base64 = java.util.Base64

package com.oplus.nearx.cloudconfig

import com.nearx.env.TestEnv

/** The server environment of the config SDK: release servers, or the test servers of TestEnv. */
enum class Env {
    RELEASE, TEST, DEV;

    fun isDebug(): Boolean = this != RELEASE

    /** Check-update url of the test environment. */
    fun testUpdateUrl(): String = TestEnv.cloudConfigUrl()
}

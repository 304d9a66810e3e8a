package com.oplus.nearx.cloudconfig.env

import com.ixlalor.mall.AppEnvironment

/**
 * Base urls of the config servers by area. They come from the cloudconfig.gn.url / cloudconfig.config.url settings,
 * where unset the check-update url on the server of mall.server.url.
 */
object AreaEnv {
    fun gnUrl(): String = System.getProperty("cloudconfig.gn.url", AppEnvironment.getCloudConfigUrl())

    /** The config server url with the given path appended. */
    fun configUrl(path: String): String = System.getProperty("cloudconfig.config.url", AppEnvironment.getCloudConfigUrl()).let { if (it.isEmpty()) "" else it + path }
}

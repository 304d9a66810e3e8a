package com.oplus.nearx.cloudconfig.env

/**
 * Base urls of the config servers by area. They come from the cloudconfig.gn.url / cloudconfig.config.url settings
 * (none by default).
 */
object AreaEnv {
    fun gnUrl(): String = System.getProperty("cloudconfig.gn.url", "")

    /** The config server url with the given path appended. */
    fun configUrl(path: String): String = System.getProperty("cloudconfig.config.url", "").let { if (it.isEmpty()) "" else it + path }
}

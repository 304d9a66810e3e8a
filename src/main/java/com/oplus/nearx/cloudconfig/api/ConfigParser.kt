package com.oplus.nearx.cloudconfig.api

import com.oplus.nearx.cloudconfig.anotation.Config

/** Gives the config id and type (1 database, 2 file, 3 plugin) of a config service class. */
interface ConfigParser {
    fun configInfo(service: Class<*>): Pair<String, Int>

    companion object {
        private val DEFAULT = object : ConfigParser {
            override fun configInfo(service: Class<*>): Pair<String, Int> {
                val config = service.getAnnotation(Config::class.java)
                return (config?.configCode ?: "") to (config?.type ?: 1)
            }
        }

        fun defaultParser(): ConfigParser = DEFAULT
    }
}

package com.oplus.nearx.cloudconfig.api

/** Where a config's file of one version and type lives. */
interface IFilePath {
    fun filePath(configId: String, configVersion: Int, configType: Int, endfix: String = ""): String
}

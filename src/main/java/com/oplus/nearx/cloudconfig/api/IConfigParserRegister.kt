package com.oplus.nearx.cloudconfig.api

import com.oplus.common.Logger
import com.oplus.nearx.cloudconfig.Env

/** Registers the parser used for config service classes. */
interface IConfigParserRegister {
    fun registerConfigParser(configParser: ConfigParser?, apiEnv: Env, logger: Logger, vararg clazz: Class<*>)
}

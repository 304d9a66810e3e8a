/*
 * Value class naming one config by id, type and version, with equality and hash built from all
 * three fields.
 */
package com.oplus.nearx.cloudconfig.bean

class ConfigData(val configId: String, val configType: Int, configVersion: Int) {
    /**
     * Only code inside this class can change the version; two instances of the same id and type at
     * different versions are unequal.
     */
    var configVersion = configVersion
        private set
    override fun toString(): String {
        return "ConfigData(configId=$configId, configType=$configType, configVersion=$configVersion)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfigData) return false

        if (configId != other.configId) return false
        if (configType != other.configType) return false
        if (configVersion != other.configVersion) return false

        return true
    }

    override fun hashCode(): Int {
        var result = configId.hashCode()
        result = 31 * result + configType.hashCode()
        result = 31 * result + configVersion.hashCode()
        return result
    }


}

/*
 * Holds a snapshot of network state as nullable flags plus a type. equals and hashCode cover all
 * five fields, so two instances built from the same values compare equal and hash alike.
 */
package com.heytap.store.platform.tools

class SimpleNetworkInfo(val isAvailable: Boolean?, private val isWifi: Boolean?, private val isPortal: Boolean?, private val isAir: Boolean?, private val type: NetworkType?) {
    override fun toString(): String {
        return "SimpleNetworkInfo{" +
                "isAvailable=" + isAvailable +
                ", isWifi=" + isWifi +
                ", isPortal=" + isPortal +
                ", isAir=" + isAir +
                ", type=" + type +
                '}'
    }

    /**
     * Nullable Booleans are compared by value, so null equals only null.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is SimpleNetworkInfo) return false
        if (isAvailable != o.isAvailable) return false
        if (isWifi != o.isWifi) return false
        if (isPortal != o.isPortal) return false
        return if (isAir != o.isAir) false else type == o.type
    }

    override fun hashCode(): Int {
        // Null fields count as 0. Each later field is added after multiplying the running total by
        // 31, and the fields are the same ones equals compares.
        var result = isAvailable?.hashCode() ?: 0
        result = 31 * result + (isWifi?.hashCode() ?: 0)
        result = 31 * result + (isPortal?.hashCode() ?: 0)
        result = 31 * result + (isAir?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }
}

package com.heytap.httpdns.domainUnit

import com.heytap.common.util.currentMillis
import com.heytap.httpdns.HttpDnsDao
import com.heytap.httpdns.env.DeviceResource
import com.heytap.httpdns.env.HttpDnsConfig
import com.heytap.nearx.taphttp.statitics.HttpStatHelper

/** Reads and keeps the unit set of a host for this app's unit group. */
class DomainUnitLogic(
    private val dnsConfig: HttpDnsConfig,
    private val deviceResource: DeviceResource,
    private val databaseHelper: HttpDnsDao,
    private val statHelper: HttpStatHelper?
) {
    /** The unit set of [host] still valid, or null. */
    fun getDnUnitSet(host: String): String? = databaseHelper.getDnUnitSet(host)
        .firstOrNull { it.aug == dnsConfig.aug() && it.expiredTime > currentMillis() }?.dnUnitSet

    fun saveDnUnitSet(host: String, dnUnitSet: String, expiredTime: Long, type: String) {
        deviceResource.logger.debug(TAG, "save unit set $dnUnitSet of $host")
        databaseHelper.updateDnUnitSet(DomainUnitEntity(host, dnsConfig.aug(), dnUnitSet, expiredTime, type))
    }

    companion object {
        private const val TAG = "DomainUnitLogic"

        /** The marker a host gets when the server gave it no unit set; never sent as TAP-SET. */
        const val getUnitSetRet = "-1"
    }
}

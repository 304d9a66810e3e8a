package com.heytap.httpdns.domainUnit

/** The unit set a host is routed to for one app unit group (aug), valid until [expiredTime]. */
data class DomainUnitEntity(
    var host: String = "",
    var aug: String = "",
    var dnUnitSet: String = "",
    var expiredTime: Long = 0,
    var type: String = ""
)

package com.oplus.nearx.globalurl.entity

import com.oplus.nearx.cloudconfig.anotation.FieldIndex

/** One row of the area-host config: the host serving a country code. */
class AreaHostEntity {
    @FieldIndex(index = 1)
    var host: String = ""

    @FieldIndex(index = 2)
    var countryCode: String = ""

    override fun toString() = "AreaHostEntity(host=$host, countryCode=$countryCode)"
}

package com.oplus.nearx.globalurl

import com.oplus.nearx.cloudconfig.anotation.QueryMap
import com.oplus.nearx.cloudconfig.observable.Observable
import com.oplus.nearx.globalurl.entity.AreaHostEntity

/** Config service of the area-host table: the hosts whose fields match the query (e.g. countryCode). */
interface AreaHostService {
    fun observeHost(@QueryMap query: Map<String, String>): Observable<List<AreaHostEntity>>
}

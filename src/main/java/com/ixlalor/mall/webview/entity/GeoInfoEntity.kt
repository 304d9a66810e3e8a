/*
 * Wraps a single geo string for JSON, which is null unless set.
 */
package com.ixlalor.mall.webview.entity

import com.google.gson.annotations.SerializedName

data class GeoInfoEntity (

    @SerializedName("geo")
    private var geo: String? = null
)

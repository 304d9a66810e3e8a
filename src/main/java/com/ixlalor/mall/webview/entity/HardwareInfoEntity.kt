/*
 * Carries the device's brand, manufacturer, product, board, model and display strings as JSON
 * fields.
 */
package com.ixlalor.mall.webview.entity

import com.google.gson.annotations.SerializedName

/**
 * All six fields are non-null with no defaults, so each must be passed.
 */
data class HardwareInfoEntity (

    @SerializedName("brand")
    private val brand: String,

    @SerializedName("manufacturer")
    private val manufacturer: String,

    @SerializedName("product")
    private val product: String,

    @SerializedName("board")
    private val board: String,

    @SerializedName("model")
    private val model: String,

    @SerializedName("display")
    private val display: String
)

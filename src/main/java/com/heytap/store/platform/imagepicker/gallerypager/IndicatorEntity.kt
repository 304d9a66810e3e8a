package com.heytap.store.platform.imagepicker.gallerypager

import java.io.Serializable

/** The gallery's indicator tabs: one text a page and, per tab, its colours. */
data class IndicatorEntity(
    val colorList: List<ColorListEntity>? = null,
    val textList: List<String>? = null
) : Serializable

package com.heytap.store.platform.imagepicker.gallerypager

import java.io.Serializable

/** Text colours of one indicator tab of the gallery: shown and highlighted (the selected page). */
data class ColorListEntity(val normalColor: Int, val selectedColor: Int) : Serializable

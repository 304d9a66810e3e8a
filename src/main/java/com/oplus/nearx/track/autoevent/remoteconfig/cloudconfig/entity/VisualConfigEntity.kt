package com.oplus.nearx.track.autoevent.remoteconfig.cloudconfig.entity

import androidx.annotation.Keep
import com.heytap.nearx.cloudconfig.anotation.FieldIndex

/**
 *  可视化配置
 **/
@Keep
data class VisualConfigEntity(
    @FieldIndex(index = 1)
    val visualConfig: String = ""
)

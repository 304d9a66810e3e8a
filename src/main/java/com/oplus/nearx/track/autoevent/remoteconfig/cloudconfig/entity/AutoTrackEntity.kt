/*
 * Holds the auto-tracking remote configuration. It has three feature switches that default to true
 * and five ignore lists, stored as strings, that default to empty. Each backing field carries a
 * FieldIndex numbered 1 to 8, and @Keep protects the class from removal by code shrinking.
 */
package com.oplus.nearx.track.autoevent.remoteconfig.cloudconfig.entity

import androidx.annotation.Keep
import com.heytap.nearx.cloudconfig.anotation.FieldIndex

/**
 * Every parameter has a default, so a no-argument constructor is also generated, and the vars let
 * values be assigned after construction.
 */
@Keep
data class AutoTrackEntity(
        /**
         * 是否开启全埋点
         */
        @field:FieldIndex(index = 1)
        var enableAutoTrack: Boolean = true,
        /**
         * 全局部分，需要忽略的页面
         */
        @field:FieldIndex(index = 2)
        var ignoreAutoTrackScreen: String = "",
        /**
         * 页面全局部分，需要忽略的页面
         */
        @field:FieldIndex(index = 3)
        var ignoreAppViewScreen: String = "",
        /**
         * 控件全局部分，需要忽略的控件类型
         */
        @field:FieldIndex(index = 4)
        var ignoreViewClickByViewType: String = "",
        /**
         * 控件全局部分，需要忽略的控件ID
         */
        @field:FieldIndex(index = 5)
        var ignoreViewClickByViewId: String = "",
        /**
         * 是否开启可视化全埋点
         */
        @field:FieldIndex(index = 6)
        var enableVisualizedAutoTrack: Boolean = true,
        /**
         * 是否开启可视化派发事件的额外属性
         */
        @field:FieldIndex(index = 7)
        var enableVisualizedProperties: Boolean = true,
        /**
         * 页面关闭全局，需要忽略的页面
         */
        @field:FieldIndex(index = 8)
        var ignoreAppPageLeave: String = ""
) {
}

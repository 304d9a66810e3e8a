package com.oplus.nearx.track.internal.common.content

import org.json.JSONObject

/**
 * @Description AutoTrack Visual 自定义Content 接口
 **/
interface IAutoCustomHeadCallback {

    /**
     * Implementations must return a non-null JSONObject.
     */
    fun getAutoCustomHeadValue(): JSONObject

}

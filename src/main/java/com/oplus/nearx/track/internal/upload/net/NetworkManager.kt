/*
 * Picks which upload network control serves a request, choosing between the OkHttp and
 * HttpsURLConnection implementations from one private flag; each call builds a new control for the
 * given app id and request.
 */
package com.oplus.nearx.track.internal.upload.net

import com.oplus.nearx.track.internal.upload.net.control.HttpsURLConnectionNetworkControl
import com.oplus.nearx.track.internal.upload.net.control.IUploadNetwork
import com.oplus.nearx.track.internal.upload.net.control.OkHttpClientNetworkControl
import com.oplus.nearx.track.internal.upload.net.model.TrackRequest

/**
 * 类描述：网络管理
 *
 */
internal object NetworkManager {

    /**
     * Nothing in this object changes this flag, so createNetworkControl returns an
     * OkHttpClientNetworkControl on every call.
     */
    private var useOkHttp = true  //使用okhttp的上传控制器

    /***********构建网络控制器**********/
    fun  createNetworkControl(appId: Long, trackRequest: TrackRequest) : IUploadNetwork{
        return if(useOkHttp){
            OkHttpClientNetworkControl(appId,trackRequest)
        }else{
            HttpsURLConnectionNetworkControl(appId,trackRequest)
        }
    }
}

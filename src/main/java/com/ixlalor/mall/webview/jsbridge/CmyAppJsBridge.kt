/*
 * Lets page scripts report that a user answered; both overloads post the same bus event carrying
 * the constructor's type string.
 */
package com.ixlalor.mall.webview.jsbridge

import android.webkit.JavascriptInterface
import com.heytap.store.base.core.rxbus.RxBus

class CmyAppJsBridge(private val type: String) {

    @JavascriptInterface
    fun callUserAnswered(name: String) {
        RxBus.get().sendEvent("rx_event_nps_finish", this.type);
    }

    @JavascriptInterface
    fun callUserAnswered() {
        RxBus.get().sendEvent("rx_event_nps_finish", this.type);
    }
}

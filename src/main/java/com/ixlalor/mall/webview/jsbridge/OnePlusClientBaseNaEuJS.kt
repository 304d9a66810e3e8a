/*
 * Adds nothing to the base client bridge; it only forwards the fragment reference.
 */
package com.ixlalor.mall.webview.jsbridge

import java.lang.ref.WeakReference

class OnePlusClientBaseNaEuJS(private val weakReference: WeakReference<com.ixlalor.mall.webview.fragment.WebFragment>) :
    OnePlusClientBaseJS(weakReference) {
}

/*
 * Holds an optional download parameter together with an optional message.
 */
package com.braratra.offlinepkg.entity

class DownloadBean {
    var mParam: DownloadParam? = null
    var msg: String? = null
}

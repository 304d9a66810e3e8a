package com.oplus.nearx.cloudconfig.api

import com.oplus.nearx.cloudconfig.CloudConfigCtrl

/** Gives the check-update url of the area the controller serves. */
interface AreaHost {
    fun onAttach(cloudConfig: CloudConfigCtrl)
    fun getConfigUpdateUrl(): String
}

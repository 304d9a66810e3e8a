package com.platform.usercenter.sdk.verifysystembasic.ui

import com.platform.usercenter.sdk.verifysystembasic.data.VerifySysProgressBean

/**
 * A progress dialog that is already showing and takes a new progress state in place.
 */
interface IRefreshStatus {
    fun change(status: VerifySysProgressBean)
}

package com.ixlalor.accountsdk.auth.hepauth

import android.content.Context

/**
 * A way of asking HeyTap to trust this app for the account.
 */
internal interface IHepAuth {
    fun startAuthHep(accountToken: String, context: Context)
}

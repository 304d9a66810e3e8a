/*
 * Opens LoginCommonActivity in the HEY_AUTH category on a page whose URL OPAccountConfigProxy
 * builds from the account token, so the user completes authorization on that page.
 */
package com.ixlalor.accountsdk.auth.hepauth

import android.content.Context
import com.ixlalor.accountsdk.config.OPAccountConfigProxy
import com.ixlalor.accountsdk.ui.login.LoginCategory
import com.ixlalor.accountsdk.ui.login.LoginCommonActivity

internal class ManualAuth : IHepAuth {
    override fun startAuthHep(accountToken: String, context: Context) {
        LoginCommonActivity.startActivity(
            context,
            LoginCategory.HEY_AUTH, OPAccountConfigProxy.accountHeyAuthUrl(accountToken), ""
        )
    }
}

/*
 * Hands the application to OpMemberInitHelper.init. The companion creator ignores its parameter
 * map and returns a new instance each time it is called.
 */
package com.ixlalor.mall.context.initializer

import android.app.Application
import com.heytap.store.base.core.initializer.ApplicationInitializer
import com.heytap.store.base.core.initializer.ApplicationInitializerCreator
import com.ixlalor.mall.util.OpMemberInitHelper

class MembershipSdkInitializer: ApplicationInitializer {
    override fun initialize(application: Application) {
        OpMemberInitHelper.init(application)
    }
    companion object : ApplicationInitializerCreator<MembershipSdkInitializer> {
        override fun createInitializer(parameter: Map<*, *>): MembershipSdkInitializer {
            return MembershipSdkInitializer()
        }
    }
}

/*
 * Supplies ProtocolHelper; being unscoped, each injection point receives a newly constructed
 * instance.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.module

import com.platform.usercenter.basic.core.mvvm.ProtocolHelper
import dagger.Module
import dagger.Provides

@Module
class HelperModule {
    @Provides
    fun provideProtocolHelper(): ProtocolHelper {
        return ProtocolHelper()
    }
}

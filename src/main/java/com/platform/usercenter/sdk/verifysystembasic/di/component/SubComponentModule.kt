/*
 * Declares VerifySystemBasicComponent as a subcomponent of whichever component installs this.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.component

import dagger.Module

@Module(
    subcomponents = arrayOf(
        VerifySystemBasicComponent::class
    )
)
object SubComponentModule

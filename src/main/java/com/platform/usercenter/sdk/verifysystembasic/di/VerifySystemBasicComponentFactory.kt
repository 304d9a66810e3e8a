package com.platform.usercenter.sdk.verifysystembasic.di

import com.platform.usercenter.sdk.verifysystembasic.di.component.VerifySystemBasicComponent

/**
 * Whatever can hand out the factory of the verification screens' component.
 */
interface VerifySystemBasicComponentFactory {
    fun provideVerifySystemBasicComponentFactory(): VerifySystemBasicComponent.Factory
}

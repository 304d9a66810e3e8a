/*
 * Re-declares, for implementers, the method that returns the factory for
 * VerifySystemBasicComponent subcomponents.
 */
package com.platform.usercenter.sdk.verifysystembasic.di

import com.platform.usercenter.sdk.verifysystembasic.di.component.VerifySystemBasicComponent

interface VerifySystemAppComponentFactory : VerifySystemBasicComponentFactory {

    override fun provideVerifySystemBasicComponentFactory(): VerifySystemBasicComponent.Factory

}

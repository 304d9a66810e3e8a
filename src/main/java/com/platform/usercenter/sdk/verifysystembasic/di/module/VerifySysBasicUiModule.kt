/*
 * Dagger module with no bindings; it declares no members at all.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.module

import dagger.Module

@Module
abstract class VerifySysBasicUiModule

/*
 * Declares the app-wide dependency graph. It is created from a context and the network module,
 * exposes the Retrofit instance and hands out the factory of the per-screen
 * VerifySystemBasicComponent.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.component;

import android.content.Context;

import com.platform.usercenter.sdk.verifysystembasic.di.module.VerifySysNetworkModule;

import retrofit2.Retrofit;

/** The verification SDK's app-wide graph (DaggerApplicationComponent builds it). */
public interface ApplicationComponent {
    Retrofit getRetrofit();

    VerifySystemBasicComponent.Factory provideVerifySystemBasicComponentFactory();

    interface Factory {
        ApplicationComponent create(Context context, VerifySysNetworkModule verifySysNetworkModule);
    }
}

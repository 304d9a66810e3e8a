package com.platform.usercenter.sdk.verifysystembasic;

public final class BuildConfig {
}

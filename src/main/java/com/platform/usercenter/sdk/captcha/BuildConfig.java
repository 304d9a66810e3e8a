package com.platform.usercenter.sdk.captcha;

public final class BuildConfig {
}

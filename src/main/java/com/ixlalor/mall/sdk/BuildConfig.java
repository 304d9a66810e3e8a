package com.ixlalor.mall.sdk;

public final class BuildConfig {
}

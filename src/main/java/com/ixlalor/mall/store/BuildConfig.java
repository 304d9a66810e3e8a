package com.ixlalor.mall.store;

public final class BuildConfig {
}

package com.ixlalor.mall.category;

public final class BuildConfig {
}

package com.ixlalor.mall.productdetail.impl;

public final class BuildConfig {
}

package com.ixlalor.mall.productdetail.service;

public final class BuildConfig {
}

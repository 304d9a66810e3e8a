package com.ixlalor.mall.webview;

public final class BuildConfig {
}

package com.platform.account.webview;

public final class BuildConfig {
}

package com.heytap.webpro.preload.api;

public final class BuildConfig {
}

package com.heytap.webpro;

public final class BuildConfig {
}

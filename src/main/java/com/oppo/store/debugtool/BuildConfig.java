package com.oppo.store.debugtool;

public final class BuildConfig {
}

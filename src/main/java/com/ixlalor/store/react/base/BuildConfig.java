package com.ixlalor.store.react.base;

public final class BuildConfig {
}

package com.ixlalor.store.react.store;

public final class BuildConfig {
}

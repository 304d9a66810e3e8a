package com.ixlalor.store.base.component;

public final class BuildConfig {
}

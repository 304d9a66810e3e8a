package com.ixlalor.store;

public final class BuildConfig {
}

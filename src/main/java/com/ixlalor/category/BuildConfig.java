package com.ixlalor.category;

public final class BuildConfig {
}

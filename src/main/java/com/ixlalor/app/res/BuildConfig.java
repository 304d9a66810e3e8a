package com.ixlalor.app.res;

public final class BuildConfig {
}

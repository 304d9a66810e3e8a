package com.ixlalor.servicehelper;

public final class BuildConfig {
}

package com.ixlalor.store.service;

public final class BuildConfig {
}

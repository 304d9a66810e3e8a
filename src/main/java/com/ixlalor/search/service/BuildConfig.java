package com.ixlalor.search.service;

public final class BuildConfig {
}

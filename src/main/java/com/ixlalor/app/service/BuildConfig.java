package com.ixlalor.app.service;

public final class BuildConfig {
}

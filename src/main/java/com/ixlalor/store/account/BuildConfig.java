package com.ixlalor.store.account;

public final class BuildConfig {
}

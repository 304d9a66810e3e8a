package com.heytap.login;

public final class BuildConfig {
}

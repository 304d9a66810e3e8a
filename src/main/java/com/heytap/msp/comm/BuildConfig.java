package com.heytap.msp.comm;

public final class BuildConfig {
}

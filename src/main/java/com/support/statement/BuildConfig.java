package com.support.statement;

public final class BuildConfig {
}

package com.platform.account.net;

public final class BuildConfig {}

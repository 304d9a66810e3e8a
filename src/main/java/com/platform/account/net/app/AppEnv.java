package com.platform.account.net.app;

/** Server environment of the network module. */
public enum AppEnv {
    RELEASE, TEST, DEV
}

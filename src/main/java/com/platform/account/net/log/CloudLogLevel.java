package com.platform.account.net.log;

/** Lowest level the network log writes; LEVEL_NONE writes nothing. */
public enum CloudLogLevel {
    LEVEL_VERBOSE(2), LEVEL_DEBUG(3), LEVEL_INFO(4), LEVEL_WARNING(5), LEVEL_ERROR(6), LEVEL_NONE(100);

    public final int logLevel;

    CloudLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }
}

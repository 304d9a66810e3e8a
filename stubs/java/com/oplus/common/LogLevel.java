// Stand-in for com.oplus.common.LogLevel (NearX common log library of the vendor SDKs, no public artifact): log levels,
// most verbose first.
package com.oplus.common;

public enum LogLevel {
    LEVEL_VERBOSE,
    LEVEL_DEBUG,
    LEVEL_INFO,
    LEVEL_WARNING,
    LEVEL_ERROR,
    LEVEL_NONE
}

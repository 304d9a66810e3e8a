package com.ixlalor.compat.os.storage;

/** Wraps the framework's hidden DiskInfo of a storage event. */
public class DiskInfoNative {
    private final Object diskInfo;

    public DiskInfoNative(Object diskInfo) {
        this.diskInfo = diskInfo;
    }

    /** The framework object this wraps. */
    public Object getDiskInfo() {
        return diskInfo;
    }
}

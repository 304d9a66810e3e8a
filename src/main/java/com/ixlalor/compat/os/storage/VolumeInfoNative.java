package com.ixlalor.compat.os.storage;

/** Wraps the framework's hidden VolumeInfo of a storage event. */
public class VolumeInfoNative {
    private final Object volumeInfo;

    public VolumeInfoNative(Object volumeInfo) {
        this.volumeInfo = volumeInfo;
    }

    /** The framework object this wraps. */
    public Object getVolumeInfo() {
        return volumeInfo;
    }
}

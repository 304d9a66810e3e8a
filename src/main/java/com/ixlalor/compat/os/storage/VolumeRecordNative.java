package com.ixlalor.compat.os.storage;

/** Wraps the framework's hidden VolumeRecord of a storage event. */
public class VolumeRecordNative {
    private final Object volumeRecord;

    public VolumeRecordNative(Object volumeRecord) {
        this.volumeRecord = volumeRecord;
    }

    /** The framework object this wraps. */
    public Object getVolumeRecord() {
        return volumeRecord;
    }
}

package com.ixlalor.compat.os.storage;

/** Told the storage events of the framework's hidden StorageEventListener, with its objects wrapped. */
public interface StorageEventListenerNative {
    void onUsbMassStorageConnectionChanged(Boolean connected);

    void onStorageStateChanged(String path, String oldState, String newState);

    void onVolumeStateChanged(VolumeInfoNative vol, int oldState, int newState);

    void onVolumeRecordChanged(VolumeRecordNative rec);

    void onVolumeForgotten(String fsUuid);

    void onDiskScanned(DiskInfoNative disk, int volumeCount);

    void onDiskDestroyed(DiskInfoNative disk);
}

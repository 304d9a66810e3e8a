/*
 * Keeps a RefClass-loaded handle for StorageVolume in a private holder class whose private
 * constructor blocks instantiation.
 */
package com.oplus.compat.os.storage;

import android.os.storage.StorageVolume;

import com.oplus.utils.reflect.RefClass;

public class StorageVolumeNative {

    private static class ReflectInfo {

        private static Class storageVolumeClass = RefClass.load(ReflectInfo.class, StorageVolume.class);

        private ReflectInfo() {
        }
    }
}

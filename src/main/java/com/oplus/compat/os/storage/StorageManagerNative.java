/*
 * Keeps RefClass handles for StorageManager, VolumeInfo and DiskInfo in a private holder class,
 * alongside two HashMaps created empty when the outer class initializes.
 */
package com.oplus.compat.os.storage;

import android.os.storage.DiskInfo;
import android.os.storage.StorageManager;
import android.os.storage.VolumeInfo;

import com.oplus.utils.reflect.RefClass;

import java.util.HashMap;

public class StorageManagerNative {

    /**
     * These are raw HashMaps with no type parameters, so keys and values are plain Object and any
     * read needs a cast.
     */
    private static HashMap storageMap = new HashMap();
    private static HashMap volumeMap = new HashMap();

    private static class ReflectInfo {

        /**
         * The three handles load in declaration order the first time ReflectInfo is initialized.
         */
        private static Class storageManagerClass = RefClass.load(ReflectInfo.class, StorageManager.class);

        private static Class volumeInfoClass = RefClass.load(ReflectInfo.class, VolumeInfo.class);

        private static Class diskInfoClass = RefClass.load(ReflectInfo.class, DiskInfo.class);

        private ReflectInfo() {
        }
    }
}

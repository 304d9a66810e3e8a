/*
 * Backs a dynamic proxy that relays storage events to a StorageEventListenerNative, wrapping raw
 * volume, volume record and disk objects in their native wrapper types.
 */
package com.ixlalor.compat.os.storage;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class StorageEventListenerProxyHandler implements InvocationHandler {
    /**
     * Must be set before any event arrives, or the first matched call throws NullPointerException.
     */
    StorageEventListenerNative listener;

    // Dispatches the proxied storage event by method name to the wrapped listener.
    @Override
    public Object invoke(Object proxy, Method m, Object[] args) {
        String name = m.getName();
        if ("onUsbMassStorageConnectionChanged".equals(name)) {
            this.listener.onUsbMassStorageConnectionChanged((Boolean) args[0]);
        } else if ("onStorageStateChanged".equals(name)) {
            this.listener.onStorageStateChanged((String) args[0], (String) args[1], (String) args[2]);
        } else if ("onVolumeStateChanged".equals(name)) {
            // Both integer arguments are unboxed with intValue(), so a null there throws
            // NullPointerException, and a non-Integer value throws ClassCastException.
            this.listener.onVolumeStateChanged(new VolumeInfoNative(args[0]), ((Integer) args[1]).intValue(), ((Integer) args[2]).intValue());
        } else if ("onVolumeRecordChanged".equals(name)) {
            this.listener.onVolumeRecordChanged(new VolumeRecordNative(args[0]));
        } else if ("onVolumeForgotten".equals(name)) {
            this.listener.onVolumeForgotten((String) args[0]);
        } else if ("onDiskScanned".equals(name)) {
            this.listener.onDiskScanned(new DiskInfoNative(args[0]), ((Integer) args[1]).intValue());
        } else if ("onDiskDestroyed".equals(name)) {
            this.listener.onDiskDestroyed(new DiskInfoNative(args[0]));
        }
        // A method name that matches no branch falls through, and null is returned for every call.
        return null;
    }
}

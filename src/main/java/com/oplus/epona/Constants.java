/*
 * Supplies the platform package, the dispatcher name, and the dispatcher's action and key strings.
 * Each getter returns a fixed string when VersionUtils.supportsAppPlatform is set. Otherwise it
 * asks a private fallback, and every fallback here returns null. So getPlatformPackage then yields
 * an empty string, while the other getters yield null.
 */
package com.oplus.epona;

import com.oplus.epona.utils.VersionUtils;

public class Constants {
    public static String getPlatformPackage() {
        // The flag is read on each call and not cached here, so the result follows whatever value
        // it holds at that moment.
        if (VersionUtils.supportsAppPlatform) {
            return "com.oplus.appplatform";
        }
        // Only this getter turns a null fallback into the empty string; every other getter passes
        // null through to its callers.
        String newValue = (String) getPlatformPackageFallback();
        return newValue == null ? "" : newValue;
    }

    /**
     * Fallbacks return Object, so each getter casts the result, and a non-String result would
     * throw ClassCastException at that cast.
     */
    private static Object getPlatformPackageFallback() {
        return null;
    }

    public static String getDispatcherName() {
        if (VersionUtils.supportsAppPlatform) {
            return "com.oplus.appplatform.dispatcher";
        }
        return (String) getDispatcherNameFallback();
    }

    private static Object getDispatcherNameFallback() {
        return null;
    }

    public static String getFindTransferAction() {
        if (VersionUtils.supportsAppPlatform) {
            return "com.oplus.epona.Dispatcher.FIND_TRANSFER";
        }
        return (String) getFindTransferActionFallback();
    }

    private static Object getFindTransferActionFallback() {
        return null;
    }

    public static String getRegisterTransferAction() {
        if (VersionUtils.supportsAppPlatform) {
            return "com.oplus.epona.Dispatcher.REGISTER_TRANSFER";
        }
        return (String) getRegisterTransferActionFallback();
    }

    private static Object getRegisterTransferActionFallback() {
        return null;
    }

    public static String getRemoteSnapshotAction() {
        if (VersionUtils.supportsAppPlatform) {
            return "com.oplus.epona.Dispatcher.REMOTE_SNAPSHOT";
        }
        return (String) getRemoteSnapshotActionFallback();
    }

    private static Object getRemoteSnapshotActionFallback() {
        return null;
    }

    public static String getTransferKey() {
        if (VersionUtils.supportsAppPlatform) {
            return "com.oplus.epona.Dispatcher.TRANSFER_KEY";
        }
        return (String) getTransferKeyFallback();
    }

    private static Object getTransferKeyFallback() {
        return null;
    }

    public static String getTransferValue() {
        if (VersionUtils.supportsAppPlatform) {
            return "com.oplus.epona.Dispatcher.TRANSFER_VALUE";
        }
        return (String) getTransferValueFallback();
    }

    private static Object getTransferValueFallback() {
        return null;
    }
}

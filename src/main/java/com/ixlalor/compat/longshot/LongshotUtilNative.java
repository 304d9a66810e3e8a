/*
 * Provides ten string names used by long-screenshot code, each set once in a static initializer.
 * Which set applies depends on one test made at class load: API 29 or later together with
 * Utils.isVersionAtLeast("11.5.0"). The fallback branch assigns plain literals that mirror the
 * field names.
 */
package com.ixlalor.compat.longshot;

import android.os.Build;

import com.ixlalor.utils.Utils;

public class LongshotUtilNative {

    public static String moveDistanceKey;

    public static String topKey;

    public static String bottomKey;

    public static String toggleVisibilityMethod;

    public static String getCurrentUrlMethod;

    public static String couldFindScrollViewMethod;

    public static String accessibilityNodeClassName;

    public static String canProvideScrollInfoMethod;

    public static String windowIdKey;

    public static String viewIdKey;

    static {
        // Both conditions must hold; the version threshold here is "11.5.0", not the "10.14.0"
        // used by IntentNative, so the two classes can take different branches on one device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Utils.isVersionAtLeast("11.5.0")) {
            moveDistanceKey = "DummyString";
            topKey = "DummyString";
            bottomKey = "DummyString";
            toggleVisibilityMethod = "DummyString";
            getCurrentUrlMethod = "DummyString";
            couldFindScrollViewMethod = "DummyString";
            accessibilityNodeClassName = "DummyString";
            canProvideScrollInfoMethod = "DummyString";
            windowIdKey = "DummyString";
            viewIdKey = "DummyString";
        } else {
            // FALLBACK
            moveDistanceKey = "moveDistance";
            // Fallback literals follow the field names without their suffix, for example topKey
            // holds "top" and windowIdKey holds "windowId".
            topKey = "top";
            bottomKey = "bottom";
            toggleVisibilityMethod = "toggleVisibility";
            getCurrentUrlMethod = "getCurrentUrl";
            couldFindScrollViewMethod = "couldFindScrollView";
            accessibilityNodeClassName = "AccessibilityNodeClassName";
            canProvideScrollInfoMethod = "canProvideScrollInfo";
            windowIdKey = "windowId";
            viewIdKey = "viewId";
        }
    }
}

/*
 * Keeps a Class for Toast, obtained through RefClass.load, in a nested holder class that
 * initializes on first use.
 */
package com.oplus.compat.widget;

import android.widget.Toast;

import com.oplus.utils.reflect.RefClass;

public class ToastNative {
    private static class ReflectInfo {
        public static Class clazz = RefClass.load(ReflectInfo.class, Toast.class);
    }
}

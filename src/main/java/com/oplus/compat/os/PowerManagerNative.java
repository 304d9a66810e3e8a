/*
 * Keeps a RefClass-loaded handle for PowerManager in a private holder class whose private
 * constructor blocks instantiation.
 */
package com.oplus.compat.os;

import android.os.PowerManager;

import com.oplus.utils.reflect.RefClass;

public class PowerManagerNative {

    private static class ReflectInfo {
        private static Class powerManagerClass = RefClass.load(ReflectInfo.class, PowerManager.class);

        private ReflectInfo() {
        }
    }
}

/*
 * Keeps a RefClass-loaded handle for ServiceManager in a private holder class whose private
 * constructor blocks instantiation.
 */
package com.oplus.compat.os;

import android.os.ServiceManager;

import com.oplus.utils.reflect.RefClass;

public class ServiceManagerNative {

    private static class ReflectInfo {


        public static Class serviceManagerClass = RefClass.load(ReflectInfo.class, ServiceManager.class);

        private ReflectInfo() {
        }
    }
}

/*
 * Keeps a RefClass-loaded handle for Trace in a private holder class whose private constructor
 * blocks instantiation.
 */
package com.oplus.compat.os;

import android.os.Trace;

import com.oplus.utils.reflect.RefClass;

public class TraceNative {

    private static class ReflectInfo {

        public static Class traceClass = RefClass.load(ReflectInfo.class, Trace.class);

        private ReflectInfo() {
        }
    }
}

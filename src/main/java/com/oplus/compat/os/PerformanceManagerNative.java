/*
 * Looks up android.os.PerformanceManager by name through RefClass when this class initializes.
 */
package com.oplus.compat.os;

import com.oplus.utils.reflect.RefClass;

public class PerformanceManagerNative {

    private static Class performanceManagerClass = RefClass.loadByName(PerformanceManagerNative.class, "android.os.PerformanceManager");
}

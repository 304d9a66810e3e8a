/*
 * Collects window layout numbers in the nested LayoutParams class, which its static initializer
 * sets once. The three window types and flagExtraLow match in both branches. Only flagExtraHigh
 * differs: it is Integer.MIN_VALUE on SDK Q or later with Utils.isSupported(), otherwise 2303.
 */
package com.ixlalor.compat.view;

import android.os.Build;

import com.ixlalor.utils.Utils;

public class WindowManagerNative {
    public static class LayoutParams {
        public static int windowTypeFirst;

        public static int flagExtraHigh;

        public static int flagExtraLow;

        public static int windowTypeSecond;

        public static int windowTypeThird;

        static {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Utils.isSupported()){
                windowTypeFirst = 2036;
                flagExtraHigh = Integer.MIN_VALUE;
                flagExtraLow = 524288;
                windowTypeSecond = 2017;
                windowTypeThird = 2041;
            }else {
                windowTypeFirst = 2036;
                windowTypeSecond = 2017;
                windowTypeThird = 2041;
                flagExtraHigh = 2303;
                flagExtraLow = 524288;
            }
        }

    }
}

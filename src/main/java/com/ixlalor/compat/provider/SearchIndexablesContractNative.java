/*
 * Provides the search indexable type codes 2, 3 and 4 for switch, slider and range entries,
 * assigned in the static initializer.
 */
package com.ixlalor.compat.provider;

import android.os.Build;

import com.ixlalor.utils.Utils;

public class SearchIndexablesContractNative {
    public static int typeRange;
    public static int typeSlider;
    public static int typeSwitch;

    static {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || !Utils.isSupported()) {
            typeSwitch = 2;
            typeSlider = 3;
            typeRange = 4;
        } else {
            typeSwitch = 2;
            typeSlider = 3;
            typeRange = 4;
        }
    }
}

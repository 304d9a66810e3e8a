package com.ixlalor.compat.view;

import android.os.Build;

import com.ixlalor.utils.Utils;

public class WindowManagerPolicyConstantsNative {
    /**
     * Overlay name for three button navigation.
     */
    public static String overlayThreeButton;

    /**
     * Overlay name for two button navigation.
     */
    public static String overlayTwoButton;

    /**
     * Overlay name for gesture navigation.
     */
    public static String overlayGestural;

    /**
     * Three button navigation mode.
     */
    public static int navBarMode3Button;

    /**
     * Two button navigation mode.
     */
    public static int navBarMode2Button;

    /**
     * Gesture navigation mode.
     */
    public static int navBarModeGestural;

    static {
        // Both branches set the same overlay names and modes, so the checks never change any
        // value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Utils.isSupported()){
            // The modes are 0, 1 and 2 for three-button, two-button and gestural. Keep them
            // distinct, because callers tell the modes apart by these numbers.
            navBarMode3Button = 0;
            navBarMode2Button = 1;
            // no special adaptation
            overlayThreeButton = "com.android.internal.systemui.navbar.threebutton";
            overlayTwoButton = "com.android.internal.systemui.navbar.twobutton";
            overlayGestural = "com.android.internal.systemui.navbar.gestural";
            navBarModeGestural = 2;
        }else {
            // no special adaptation
            overlayThreeButton = "com.android.internal.systemui.navbar.threebutton";
            overlayTwoButton = "com.android.internal.systemui.navbar.twobutton";
            overlayGestural = "com.android.internal.systemui.navbar.gestural";
            navBarModeGestural = 2;
            navBarMode2Button = 1;
            navBarMode3Button = 0;
        }
    }
}

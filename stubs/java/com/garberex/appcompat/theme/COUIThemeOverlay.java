// Stand-in for com.coui.appcompat.theme.COUIThemeOverlay (COUI UI library, renamed com.garberex; no public artifact):
// applies the COUI theme overlays of the system colour; off a COUI ROM there are none, so the theme stays as set.
package com.garberex.appcompat.theme;

import android.content.Context;

public class COUIThemeOverlay {

    private static final COUIThemeOverlay INSTANCE = new COUIThemeOverlay();

    private COUIThemeOverlay() {
    }

    /** The shared instance. */
    public static COUIThemeOverlay h() {
        return INSTANCE;
    }

    /** Applies the overlays to the context's theme (none off a COUI ROM). */
    public void a(Context context) {
    }
}

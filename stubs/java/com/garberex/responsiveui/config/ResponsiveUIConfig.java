// Stand-in for com.coui.responsiveui.config.ResponsiveUIConfig (COUI responsive UI library, renamed com.garberex; no
// public artifact): the window's width class, read from the context's configuration.
package com.garberex.responsiveui.config;

import android.content.Context;

public class ResponsiveUIConfig {

    private final Context context;

    private ResponsiveUIConfig(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The configuration of {@code context}. */
    public static ResponsiveUIConfig l(Context context) {
        return new ResponsiveUIConfig(context);
    }

    /** The window width in dp. */
    public int getScreenWidthDp() {
        return context.getResources().getConfiguration().screenWidthDp;
    }

    /** 0 compact (below 600dp), 1 medium (below 840dp), 2 expanded. */
    public int getWindowWidthClass() {
        int w = getScreenWidthDp();
        return w < 600 ? 0 : (w < 840 ? 1 : 2);
    }
}

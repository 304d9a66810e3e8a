package com.platform.usercenter.uws.view;

import android.text.TextUtils;

import com.platform.usercenter.bizuws.R;

/**
 * The title-bar style a page asks for (setClientTitle): title, colours, back and next buttons, status and navigation
 * bar tints, and the toolbar type (0 keep, 1 hidden, 2 translucent with padding, 3 fading on scroll, 4 transparent).
 * Colours are "#RRGGBB" or without the '#'.
 */
public class UwsJSSetClientTitleEvent {
    public String title;
    public String titleSize;
    public String titleColor;
    public boolean isTitleCenter;
    public int toolbarType;
    public String toolBarBackColor;
    public String statusBarBackColor;
    public String statusBarModel;
    public String statusbarTint;
    public String navigationBarColor;
    public boolean isHideStatusBarHeight;
    public boolean isImmerseNavigation;
    public boolean isDisplayHomeAsUpEnabled = true;
    public String homeAsUpIndicator;
    public boolean isCloseIcon;
    public boolean isNeedBackIcon = true;
    public String backText;
    public String backColor;
    public boolean isNeedRightIcon;
    public String rightIconID;
    public String rightIconColor;
    public String nextText;
    public String nextTextColor;
    public String menuTextColor;

    /** Only the indicators this container has ("close") replace the default one. */
    public static boolean needResetHomeAsUpIndicator(String indicator) {
        return "close".equals(indicator);
    }

    public static int getHomeAsUpIndicator(String indicator) {
        return "close".equals(indicator) ? R.drawable.uws_ic_back_close : 0;
    }

    /** The icon for a right-button name; 0 (no icon) for names this container does not have. */
    public static int getRigitIconResId(String iconId) {
        return "close".equals(iconId) ? R.drawable.uws_ic_back_close : 0;
    }

    public static boolean statusbarToDark(String tint) {
        return TextUtils.equals("dark", tint);
    }

    public static boolean statusbarToLight(String tint) {
        return TextUtils.equals("light", tint);
    }
}

/*
 * Helpers for drawing page content under the status bar and for choosing light or dark status bar
 * icons. Each method first asks Version which features the system has and picks the matching flag:
 * the standard SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, the legacy 0x10 bit, or nothing. They work on the
 * decor view's visibility bits, so later calls read and keep bits set earlier, except
 * setTranslucentStatusBar, which replaces them.
 */
package com.platform.usercenter.uws.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.platform.usercenter.tools.os.Version;

public class UwsTranslucentBarUtil {

    /**
     * 用来设置状态栏透明的快捷方法
     */
    public static void setTranslucentStatusBar(Activity activity) {
        // Does nothing where translucent bars are unsupported.
        if (!Version.isTranslucentBarSupported()) {
            return;
        }
        if (Version.isLightStatusBarSupported()) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Replaces all visibility bits, so a light icon bit set earlier is cleared; set icon
            // style after this call, not before.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            Window window = activity.getWindow();
            // Here the window flag gives a translucent status bar instead of a transparent colour.
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the framework has no such dimen, which leaves the height at
        // 0 instead of failing.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }

        return result;
    }

    /**
     * Answers true unless a flag proves otherwise. With the standard flag it reports that bit, and
     * on legacy systems a clear 0x10 bit gives false. If translucent bars are unsupported, or
     * neither light flag is supported, the result is true.
     */
    public static boolean isLightStatusBar(Window window) {
        if (Version.isTranslucentBarSupported()) {
            int flags = window.getDecorView().getSystemUiVisibility();

            if(Version.isLightStatusBarSupported()) {
                return (flags & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
            }
            // 0x10: 旧系统上的深色状态栏图标标志
            if(Version.isLegacyLightStatusBarSupported() && (flags & 0x10) == 0){
                return false;
            }
        }

        return true;
    }

    /**
     * 修改状态栏字体颜色
     */
    public static void setLightStatusBarIcons(Window window, boolean light) {
        if (Version.isTranslucentBarSupported()) {
            int flags = window.getDecorView().getSystemUiVisibility();

            if(Version.isSystemBarBackgroundSupported()){
                // Background drawing must be on for the light bit to show.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }

            // Sets or clears only the one bit this system supports; if neither flag is supported,
            // the flags are written back unchanged.
            if (Version.isLightStatusBarSupported()) {
                if (light) {
                    flags = flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }else {
                    flags = flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
            }else if(Version.isLegacyLightStatusBarSupported()){
                if (light) {
                    flags = flags | 0x10;
                }else {
                    flags = flags & ~0x10;
                }
            }

            window.getDecorView().setSystemUiVisibility(flags);
        }
    }

    /**
     * 设置状态栏图标为深色
     */
    public static void enableLightStatusBar(Window window) {
        // Does nothing below the standard light status bar level, including systems where
        // setLightStatusBarIcons would use the legacy 0x10 bit.
        if(!Version.isLightStatusBarSupported()){
            return;
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // ORs the bit into the current value, so layout flags set by setTranslucentStatusBar
        // survive.
        window.getDecorView().setSystemUiVisibility(
                window.getDecorView().getSystemUiVisibility()
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * 取消状态栏图标的深色风格
     */
    public static void disableLightStatusBar(Window window) {
        if(!Version.isLightStatusBarSupported()){
           return;
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Version.isLightStatusBarSupported()) {
            // Clears just the light bit and keeps the other visibility bits.
            window.getDecorView().setSystemUiVisibility(
                    window.getDecorView().getSystemUiVisibility()
                            & (~ View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
        }  else {
            window.getDecorView().setSystemUiVisibility(
                    window.getDecorView().getSystemUiVisibility()
                            & (~ 0x10));
        }
    }
}

/*
 * Makes the system navigation bar transparent and draws content behind it, but only with gesture
 * navigation on API 31 or later. applyImmersiveNavigation is the only public method that changes
 * the window. It reads the navigation mode from secure settings, clears the bar colour, turns off
 * fitsSystemWindows on the given views, then sets the light-icon bit from the current night mode.
 */
package com.platform.usercenter.uws.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.platform.usercenter.tools.os.Version;

public class UwsNavigationUtils {

    /**
     * 判断系统是否处在浅色模式下
     * @param context 上下文
     * @return 是否处于亮色
     */
    public static boolean isLightMode(Context context) {
        // A null context counts as dark mode.
        if (null == context) {
            return false;
        }

        int nightModeFlags = context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;

        // UI_MODE_NIGHT_UNDEFINED also gives false; only an explicit not-night mode counts as
        // light.
        return nightModeFlags == Configuration.UI_MODE_NIGHT_NO;
    }

    /**
     * 设置透明的系统导航栏
     * @param activity Activity
     */
    private static void setTransparentNavigationBar(Activity activity) {
        Window window = activity.getWindow();

        // 如果是手势导航,则需要 获取到当前的 界面的显示情况
        if (isGestureNavigationEnabled(activity)){
            // Replaces the whole visibility value instead of adding to it, which is why the
            // light-icon bit is applied only afterwards.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        }

        // 关闭系统对导航栏颜色的对比度强制处理
        if(Version.isAtLeastQ()){
            // setNavigationBarContrastEnforced exists only from API 29, so the call stays behind
            // the version check.
            window.setNavigationBarContrastEnforced(false);
        }

        // 设置导航栏为透明纯色
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    /**
     * 判断系统导航模式是 三键还是手势
     * @param context 上下文
     * @return true 手势,false 三键
     */
    public static boolean isGestureNavigationEnabled(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        if (Version.isAtLeastQ()) {
            // A missing setting reads as 0 and so as three-button; only the exact value 2 counts
            // as gesture here.
            return Settings.Secure.getInt(contentResolver, "navigation_mode", 0) == 2;
        } else {
            // On this path the same key is read twice, and the values 2 and 3 both count as
            // gesture.
            return Settings.Secure.getInt(contentResolver, "hide_navigationbar_enable", 0) == 2
                    || Settings.Secure.getInt(contentResolver, "hide_navigationbar_enable", 0) == 3;
        }
    }

    /**
     * 判断系统开启了手势导航
     * @param context 上下文
     * @return 系统是否开启了使用手势导航
     */
    public static boolean isGestureNavigationAvailable(Context context){
        // Short-circuits: below API 31 the secure settings are never read and the answer is false.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) && isGestureNavigationEnabled(context);
    }

    /**
     * 设置沉浸的导航栏 ,3键或手势 改为半透明导航条，
     *
     * @param activity Activity
     * @param views   哪些类型的View需要设置 setFitsSystemWindows(false)
     */
    public static void applyImmersiveNavigation(Activity activity, View... views) {
        // Nothing at all changes on three-button devices or below API 31.
        if (isGestureNavigationAvailable(activity)) {
            setTransparentNavigationBar(activity);
            disableFitsSystemWindows(views);
            // Must follow setTransparentNavigationBar, whose full overwrite of the visibility
            // value would otherwise drop the light-icon bit.
            updateNavigationBarIcons(activity);
        }
    }

    /**
     * 设置系统是否要适配系统的 insets
     *
     * @param views 哪些类型的View需要设置 setFitsSystemWindows(false)
     */
    private static void disableFitsSystemWindows(View... views) {
        // A null array or null elements are skipped, so callers may pass views that do not exist.
        if (views == null) {
            return;
        }

        for (View view : views) {
            if (view != null) {
                view.setFitsSystemWindows(false);
            }
        }
    }

    /**
     * 设置系统栏图标是否设置成亮色模式
     * @param window Window
     * @param light 是否需要设置为亮色
     */
    private static void setLightNavigationBarIcons(Window window, boolean light) {
        // Only the SYSTEM_UI_FLAG_LIGHT_STATUS_BAR bit changes; every other bit in oldVis is kept,
        // such as the layout flags set just before.
        int oldVis = window.getDecorView().getSystemUiVisibility();
        // The light bar flag takes effect only while the window draws its own system bar
        // backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        final int newVis;
        if (light) {
            newVis = oldVis | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            newVis = oldVis & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(newVis);
    }

    private static void updateNavigationBarIcons(Activity activity) {
        // A light theme sets the bit for dark icons, and night mode clears it.
        boolean isLightMode = isLightMode(activity);
        Window window = activity.getWindow();

        setLightNavigationBarIcons(window, isLightMode);
    }
}

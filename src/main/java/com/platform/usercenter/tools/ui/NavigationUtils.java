/*
 * Reports gesture navigation from secure settings: when Version.isAtLeastQ holds, the navigation
 * mode setting must equal 2; otherwise the hide-navigation-bar setting must equal 2 or 3. A
 * missing setting reads as 0 and so gives false.
 */
package com.platform.usercenter.tools.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.platform.usercenter.tools.os.Version;

public class NavigationUtils {

    public static boolean isGestureNavigation(Context context) {
        ContentResolver resolver = context.getContentResolver();
        if (Version.isAtLeastQ()) {
            return Settings.Secure.getInt(resolver, "navigation_mode", 0) == 2;
        }
        return Settings.Secure.getInt(resolver, "hide_navigationbar_enable", 0) == 2
                || Settings.Secure.getInt(resolver, "hide_navigationbar_enable", 0) == 3;
    }
}

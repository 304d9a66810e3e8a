/*
 * Reports screen and window sizes in pixels for a context, choosing an API per method with
 * Version.isAtLeastR(). The two real-size methods read the maximum window bounds on newer systems,
 * otherwise the default display's real size, and log the value before returning it. The two
 * available-size methods take the current window bounds minus the system bar insets on newer
 * systems, otherwise the resources' display metrics.
 */
package com.heytap.basic.utils.device;

import android.content.Context;
import android.graphics.Insets;
import android.graphics.Point;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import com.heytap.basic.utils.log.Logger;
import com.heytap.basic.utils.system.Version;

public class DisplayUtils {
    public static int getRealScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int realScreenHeightPx;
        if (Version.isAtLeastR()) {
            // Maximum window metrics give the bounds the largest possible window could take, so
            // the value does not shrink when the app runs in a smaller window.
            realScreenHeightPx = wm.getMaximumWindowMetrics().getBounds().height();
        } else {
            Point point = new Point();
            // getRealSize fills the point with the full display size, including areas covered by
            // system decorations.
            wm.getDefaultDisplay().getRealSize(point);
            realScreenHeightPx = point.y;
        }
        Logger.debug(DisplayUtils.class.getSimpleName(), "realScreenHeight = " + realScreenHeightPx);
        return realScreenHeightPx;
    }

    public static int getRealScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int realScreenWidthPx;
        if (Version.isAtLeastR()) {
            realScreenWidthPx = wm.getMaximumWindowMetrics().getBounds().width();
        } else {
            Point point = new Point();
            wm.getDefaultDisplay().getRealSize(point);
            realScreenWidthPx = point.x;
        }
        Logger.debug(DisplayUtils.class.getSimpleName(), "realScreenWidth = " + realScreenWidthPx);
        return realScreenWidthPx;
    }

    public static int getAvailableScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (Version.isAtLeastR()) {
            WindowMetrics windowMetrics = wm.getCurrentWindowMetrics();
            WindowInsets windowInsets = windowMetrics.getWindowInsets();
            // Insets are counted even while the bars are hidden, so the result stays steady when
            // bars toggle; e.g. bounds height 2400, top 80, bottom 120 gives 2200.
            Insets insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            return windowMetrics.getBounds().height() - insets.top - insets.bottom;
        } else {
            // This branch subtracts no insets; it returns the display metrics height as the
            // resources report it.
            return context.getResources().getDisplayMetrics().heightPixels;
        }
    }

    public static int getAvailableScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (Version.isAtLeastR()) {
            WindowMetrics windowMetrics = wm.getCurrentWindowMetrics();
            WindowInsets windowInsets = windowMetrics.getWindowInsets();
            Insets insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            // Uses the left and right insets, so for example width 1080 with a 100 px side
            // navigation bar gives 980.
            return windowMetrics.getBounds().width() - insets.left - insets.right;
        } else {
            return context.getResources().getDisplayMetrics().widthPixels;
        }
    }
}

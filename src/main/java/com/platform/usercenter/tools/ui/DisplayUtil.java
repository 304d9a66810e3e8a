/*
 * Converts dip values to pixels with the context's display density, tells whether night mode is
 * off, and reads the full screen height and width. Screen size comes from the maximum window
 * metrics when Version.isAtLeastR holds and from the default display's real size otherwise, and
 * each size is logged before it is returned.
 */
package com.platform.usercenter.tools.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;
import android.view.WindowMetrics;

import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.os.Version;

public class DisplayUtil {
    public static int dipToPx(Context ctx, float dip) {
        // Adding 0.5 before truncating rounds positive results to the nearest pixel: 3.3 dip at
        // density 2.75 gives 9.075 + 0.5 = 9.575, truncated to 9.
        return (int) (dip * getDensity(ctx) + 0.5f);
    }

    public static int dipToPxInt(Context ctx, int dipValue) {
        // 1代表dip转换为px
        int px = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, getDisplayMetrics(ctx)) + 0.5f);
        // A non-zero dip that rounds to zero pixels is clamped to one pixel with the same sign: at
        // density 0.75, -1 dip gives -0.75 + 0.5 = -0.25, truncated to 0, so -1 is returned.
        if (px == 0) {
            if (dipValue == 0) {
                return 0;
            }
            return dipValue > 0 ? 1 : -1;
        } else {
            return px;
        }
    }

    public static boolean isLightMode(Context context) {
        if (context == null) {
            return false;
        }
        // True only when the night bits equal NIGHT_NO; NIGHT_YES, an undefined night setting and
        // a null context all give false.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getRealScreenHeight(Context context) {
        int realScreenHeight;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        // Maximum window metrics and getRealSize both measure the whole display, including areas
        // taken by system bars, rather than only the app's window.
        if (Version.isAtLeastR()) {
            WindowMetrics windowMetrics = windowManager.getMaximumWindowMetrics();
            Rect bounds = windowMetrics.getBounds();
            realScreenHeight = bounds.height();
        } else {
            Point point = new Point();
            windowManager.getDefaultDisplay().getRealSize(point);
            realScreenHeight = point.y;
        }
        UCLogUtil.log("realScreenHeight = " + realScreenHeight);
        return realScreenHeight;
    }

    public static int getRealScreenWidth(Context context) {
        int realScreenWidth;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (Version.isAtLeastR()) {
            WindowMetrics windowMetrics = windowManager.getMaximumWindowMetrics();
            Rect bounds = windowMetrics.getBounds();
            realScreenWidth = bounds.width();
        } else {
            Point point = new Point();
            windowManager.getDefaultDisplay().getRealSize(point);
            realScreenWidth = point.x;
        }
        UCLogUtil.log("realScreenWidth = " + realScreenWidth);
        return realScreenWidth;
    }

    public static float getDensity(Context ctx) {
        return ctx.getResources().getDisplayMetrics().density;
    }
}

/*
 * Keeps a view's bottom padding in step with the navigation bar. applyNavigationInsets installs a
 * listener that rewrites the bottom padding whenever window insets arrive, and
 * removeNavigationInsets clears that listener again.
 */
package com.platform.usercenter.sdk.verifysystembasic.utils;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.heytap.basic.utils.system.Version;
import com.oplus.coreapp.appfeature.AppFeatureProviderUtils;
import com.platform.usercenter.tools.ui.DisplayUtil;
import com.platform.usercenter.tools.ui.NavigationUtils;

public class TaskbarUtils {

    public static void applyNavigationInsets(@NonNull Context context, @Nullable View root) {
        if (root == null) return;

        // The lambda captures the given context, which handleWindowInsets uses for the
        // navigation-mode, feature and dp checks.
        ViewCompat.setOnApplyWindowInsetsListener(root, (v, windowInsets) -> handleWindowInsets(context, v, windowInsets));
    }

    private static WindowInsetsCompat handleWindowInsets(
            @NonNull Context context, @NonNull View v, @NonNull WindowInsetsCompat windowInsets
    ) {
        Insets navInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());
        int bottomPadding = navInsets.bottom;

        if (NavigationUtils.isGestureNavigation(context)) {
            // Under gesture navigation the inset is kept only when the taskbar feature is
            // supported and the inset is at least 30dp. For example, a 20dp inset becomes 0, and
            // so does any inset when the feature is absent.
            if (!AppFeatureProviderUtils.isFeatureSupported(context.getContentResolver(), "com.android.launcher.TASKBAR_ENABLE") ||
                    bottomPadding < DisplayUtil.dipToPxInt(context, 30)
            ) {
                bottomPadding = 0;
            }
        }

        int paddingLeft = v.getPaddingLeft();
        int paddingTop = v.getPaddingTop();
        int paddingRight = v.getPaddingRight();

        // This replaces the view's bottom padding rather than adding to it; the other three sides
        // keep their current values.
        v.setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding);

        // The insets are returned unchanged, so nothing is consumed here.
        return windowInsets;
    }

    public static void removeNavigationInsets(@Nullable View root) {
        if (Version.isSupportedVersion() && root != null) {
            root.setOnApplyWindowInsetsListener(null);
        }
    }

}

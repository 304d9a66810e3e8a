/*
 * Base for helpers that adjust a panel for the soft keyboard and window insets; every hook here
 * does nothing and isAdjustResizeEnabled reports false.
 */
package com.heytap.nearx.uikit.widget.panel;

import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowInsets;

public abstract class NearAbsPanelAdjustResizeHelper {

    protected NearAbsPanelAdjustResizeHelper() {
    }

    /**
     * 判断是否响应adjustResize
     */
    public boolean isAdjustResizeEnabled() {
        // Subclasses return true to have adjustResize handling applied.
        return false;
    }

    /**
     * 设置 NearPanelContentLayout
     */
    public void setPanelContentLayout(NearPanelContentLayout contentLayout) {

    }

    public void reset() {

    }

    public void onKeyboardHeightChanged(int keyboardHeight) {

    }

    public void applyWindowInsets(Context context, ViewGroup viewGroup, WindowInsets insets) {

    }
}

/*
 * Switches the bottom navigation bar between immersive and normal layout for the
 * "setNavigationBar" web call. When immersion is on and the device runs Android R or later, an
 * insets listener on the decor view paints the bar and pads the root view by the bar's height.
 * When immersion is off, that listener and padding are removed and the hide-navigation visibility
 * flags are cleared. Both paths act on the same decor view listener and padding, so the cancel
 * path undoes what the set path installs.
 */
package com.platform.usercenter.bizuws.executor.other;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Insets;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import androidx.fragment.app.FragmentActivity;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.jsapi.BaseJsApiExecutor;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.score.SecurityExecutor;
import com.platform.usercenter.basic.annotation.Keep;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.os.Version;
import com.platform.usercenter.uws.util.UwsNavigationUtils;

// 设置底部导航
@JsApi(method = "setNavigationBar", product = "vip")
@SecurityExecutor(score = 0)
@Keep
public class NavigationBarExecutor extends BaseJsApiExecutor {

    private static final String TAG = "NavigationBarExecutor";


    @Override
    protected void handleJsApi(IJsApiFragment iJsApiFragment, JsApiObject jsApiObject, IJsApiCallback iJsApiCallback) throws Throwable {
        // The default is true, so a call with no arguments turns immersion on.
        boolean isImmerseNavigation = jsApiObject.optBoolean("isImmerseNavigation", true);
        FragmentActivity activity = iJsApiFragment.getActivity();
        if (isImmerseNavigation) {
            setImmerseNavigation(activity, jsApiObject);
        } else {
            cancelImmerseNavigation(activity);
        }
        invokeSuccess(iJsApiCallback);
    }

    /**
     * 取消导航栏沉浸
     */
    private void cancelImmerseNavigation(Activity activity) {
        // The listener is removed first so that a later insets pass cannot put the bottom padding
        // back after it is cleared.
        activity.getWindow().getDecorView().setOnApplyWindowInsetsListener(null);
        activity.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        View decorView = activity.getWindow().getDecorView();
        int vis = decorView.getSystemUiVisibility();
        vis &= ~View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        vis &= ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(vis);
    }

    /**
     * 设置导航栏沉浸
     */
    private void setImmerseNavigation(Activity activity, JsApiObject jsApiObject) {
        // Below Android R this method does nothing at all, but the caller still reports success.
        if (Version.isAtLeastR()) {
            String navigationBgColor = jsApiObject.optString("navigationBgColor", "ffffff");
            // The color is accepted with or without a leading '#'; for example, the default
            // "ffffff" becomes "#ffffff".
            if (!navigationBgColor.startsWith("#")) {
                navigationBgColor = "#" + navigationBgColor;
            }
            try {
                // parseColor throws on a malformed string. The catch below logs it, no listener is
                // installed, and the page is still told the call succeeded.
                int color = Color.parseColor(navigationBgColor);
                activity.getWindow().getDecorView().setOnApplyWindowInsetsListener((v, insets) -> {
                    Insets navigationInset = insets.getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars());
                    // A bottom inset above 48 pixels is treated as a visible bar. With an inset of
                    // 126, the bar and decor get the color and the root view gets 126 px of bottom
                    // padding. An inset of 48 or less resets the padding to 0.
                    if (navigationInset.bottom > 48) {
                        Window window = activity.getWindow();
                        View decorView = window.getDecorView();
                        window.setNavigationBarColor(color);
                        decorView.setBackgroundColor(color);
                        decorView.getRootView().setPadding(0, 0, 0, navigationInset.bottom);
                    } else {
                        activity.getWindow().getDecorView().getRootView().setPadding(0, 0, 0, 0);
                    }
                    UwsNavigationUtils.applyImmersiveNavigation(activity, v);
                    // Returning CONSUMED stops these insets from being dispatched further down the
                    // view tree.
                    return WindowInsets.CONSUMED;
                });
            } catch (Exception e) {
                UCLogUtil.logThrowable(TAG, e);
            }
        }
    }
}

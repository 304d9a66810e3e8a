/*
 * Drives the web fragment's toolbar, app bar, divider, status bar and system navigation bar from
 * title events sent by the page's script. The constructor copies the fragment's views and flags
 * into final fields, registers as a lifecycle observer and calls init. init installs a scroll
 * listener and a one-shot layout listener that applies the URL title. setClientTitle passes each
 * event to applyEvent, which sets the title, action bar, back and right menu items and the layout
 * for the current toolbarType. It then applies the title style at once, or keeps it in
 * pendingEvent while the fragment is hidden until applyPendingEvent runs. Web view scrolling feeds
 * the divider alpha and updateScrollAlpha, and onDestroy detaches the scroll listener and drops
 * the fragment.
 */
package com.platform.usercenter.uws.view.observer;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.garberex.appcompat.tintimageview.COUITintUtil;
import com.garberex.appcompat.toolbar.COUIToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.heytap.webpro.theme.H5ThemeHelper;
import com.platform.usercenter.bizuws.R;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.ui.DisplayUtil;
import com.platform.usercenter.uws.util.UwsNavigationUtils;
import com.platform.usercenter.uws.util.UwsTranslucentBarUtil;
import com.platform.usercenter.uws.view.UwsCheckWebView;
import com.platform.usercenter.uws.view.UwsJSSetClientTitleEvent;
import com.platform.usercenter.uws.view.UwsWebExtFragment;

import java.lang.ref.SoftReference;

/**
 * 标题内容设置
 *
 */
public class UwsClientTitleObserver extends UwsBaseObserver {

    /**
     * Layout mode read by updateToolbarLayout, where 0 leaves the bar untouched and 1 to 4 pick a
     * layout; any other value also changes nothing. The default of 2 is replaced by init's
     * setToolbarType and by any non-zero type an event carries.
     */
    public int toolbarType = 2;
    public UwsWebExtFragment fragment;

    /**
     * 标题栏背景透明度
     */
    private int alpha;

    /**
     * Only the latest event received while the fragment is hidden is kept, because a newer one
     * overwrites it; applyPendingEvent applies its title style and clears it.
     */
    private UwsJSSetClientTitleEvent pendingEvent;

    private final boolean canGoBack;
    /**
     * When non-empty, this title beats any event title in setTitleText and is put on the toolbar
     * after the first layout.
     */
    private String urlTitle;

    private final Activity activity;

    private final COUIToolbar toolbar;
    private final AppBarLayout appBarLayout;
    private final UwsCheckWebView webView;

    private final boolean hideStatusBarHeight;

    /**
     * Holds the observer through a SoftReference, so the listener alone does not keep it strongly
     * reachable. If the reference has been cleared, onGlobalLayout returns without removing
     * itself.
     */
    private static class TitleGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        SoftReference observerRef;

        public TitleGlobalLayoutListener(UwsClientTitleObserver obs) {
            observerRef = new SoftReference(obs);
        }

        @Override
        public void onGlobalLayout() {
            // The listener removes itself before setting the title, so the URL title is applied on
            // the first layout pass only.
            if (observerRef == null || observerRef.get() == null) {
                return;
            }
            ((UwsClientTitleObserver) observerRef.get()).appBarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            // 使用url的标题更新标题
            if (!TextUtils.isEmpty(((UwsClientTitleObserver) observerRef.get()).urlTitle)) {
                ((UwsClientTitleObserver) observerRef.get()).toolbar.setTitle(((UwsClientTitleObserver) observerRef.get()).urlTitle);
            }
        }
    }

    /**
     * Its alpha follows the scroll position through setDividerAlpha, and applyEvent resets its
     * colour on every event.
     */
    private final View toolbarDivider;

    /**
     * The views and flags are read once here, so later changes to these fragment fields are not
     * seen, except for the activity and menu items that setClientTitle reads again. All fields
     * must be assigned before init, which uses them.
     */
    public UwsClientTitleObserver(UwsWebExtFragment fragment, int topToolBarType) {
        this.fragment = fragment;
        fragment.addLifecycleObserver(this);
        this.activity = fragment.getActivity();
        this.toolbar = fragment.mToolbar;
        this.appBarLayout = fragment.mColorAppBarLayout;
        this.webView = fragment.mWebView;
        this.canGoBack = fragment.mCanGoBack;
        this.hideStatusBarHeight = fragment.mHideStatusBarHeight;
        this.urlTitle = fragment.mUrlHtTitle;
        this.toolbarDivider = fragment.mToolbarDivider;
        this.init(topToolBarType);
    }

    /**
     * Maps the scroll distance to a percentage at one fifth of scrollY: 250 gives 50 and alpha
     * 0.5, and 500 gives 100 and alpha 1.0. Values past 500, such as 600 giving 120, and negative
     * values return early, so the divider keeps its last alpha.
     */
    private void setDividerAlpha(int alphaTitle) {
        int alphaTitleVal = (int) (alphaTitle * 0.2);

        if (alphaTitleVal < 0 || alphaTitleVal > 100) {
            return;
        }

        toolbarDivider.setAlpha((float) alphaTitleVal / 100);
    }

    /**
     * 此处监听webView滚动
     */
    private void onScroll(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The horizontal and old coordinates are ignored; only the vertical offset drives the
        // divider and the bar.
        setDividerAlpha(scrollY);
        //设置标题栏透明度 scrollY是webView滚动的距离
        updateScrollAlpha(this.toolbarType, scrollY);
    }

    /**
     * 设置ActionBar的部分属性
     *
     * @param topToolBarEvent
     * @param ab
     */
    private void configureActionBar(UwsJSSetClientTitleEvent topToolBarEvent, ActionBar ab, AppCompatActivity compatActivity) {
        // With no action bar yet, the toolbar is installed as the support
        // action bar so the flag below takes effect.
        if (ab == null) {
            compatActivity.setSupportActionBar(toolbar);
            ab = compatActivity.getSupportActionBar();
        }

        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(topToolBarEvent.isDisplayHomeAsUpEnabled);
        }

        // With home-as-up disabled, the method stops here, so no indicator, navigation icon, back
        // tint or app bar background colour from the event is applied.
        if (!topToolBarEvent.isDisplayHomeAsUpEnabled) {
            UCLogUtil.i("UwsClientTitleObserver", "isDisplayHomeAsUpEnabled:   " + topToolBarEvent.isDisplayHomeAsUpEnabled);
            return;
        }
        if (UwsJSSetClientTitleEvent.needResetHomeAsUpIndicator(topToolBarEvent.homeAsUpIndicator)) {
            ab.setHomeAsUpIndicator(UwsJSSetClientTitleEvent.getHomeAsUpIndicator(topToolBarEvent.homeAsUpIndicator));
        }

        // The close icon replaces the navigation icon; otherwise the icon saved in init is
        // restored, which undoes an earlier event's close icon.
        if (topToolBarEvent.isCloseIcon) {
            toolbar.setNavigationIcon(R.drawable.uws_ic_back_close);
        } else if (originalNavIcon != null) {
            toolbar.setNavigationIcon(originalNavIcon);
        }

        // Colours without a leading hash get one, so "ff0000" becomes "#ff0000", and the event
        // field is changed in place. A value that Color.parseColor rejects throws, and the
        // exception is logged and skipped.
        if (!TextUtils.isEmpty(topToolBarEvent.backColor)) {
            if (!topToolBarEvent.backColor.startsWith("#")) {
                topToolBarEvent.backColor = "#" + topToolBarEvent.backColor;
            }
            try {
                COUITintUtil.b(toolbar.getNavigationIcon(), Color.parseColor(topToolBarEvent.backColor));
            } catch (Exception e) {
                UCLogUtil.e("UwsClientTitleObserver", "setBackColor error! " + e.getMessage());
            }
        }

        // A plain colour is set here because type 3 later casts the background to ColorDrawable
        // and keeps its RGB while fading it.
        if (!TextUtils.isEmpty(topToolBarEvent.toolBarBackColor)) {
            if (!topToolBarEvent.toolBarBackColor.startsWith("#")) {
                topToolBarEvent.toolBarBackColor = "#" + topToolBarEvent.toolBarBackColor;
            }
            try {
                appBarLayout.setBackgroundColor(Color.parseColor(topToolBarEvent.toolBarBackColor));
            } catch (Exception e) {
                UCLogUtil.e("UwsClientTitleObserver", "setBack error! " + e.getMessage());
            }
        }
    }

    /**
     * Called after the pending-event branch in applyEvent, so the system navigation bar colour
     * applies even while the fragment is hidden.
     */
    private void applyNavigationBarColor(UwsJSSetClientTitleEvent topToolBarEvent, AppCompatActivity activity) {
        if (!TextUtils.isEmpty(topToolBarEvent.navigationBarColor)) {
            if (!topToolBarEvent.navigationBarColor.startsWith("#")) {
                topToolBarEvent.navigationBarColor = "#" + topToolBarEvent.navigationBarColor;
            }
            try {
                activity.getWindow().setNavigationBarColor(Color.parseColor(topToolBarEvent.navigationBarColor));
            } catch (Exception e) {
                UCLogUtil.e("UwsClientTitleObserver", "setBottomNavigateBarColor failed! " + e.getMessage());
            }
        }
    }

    /**
     * The navigation icon is cleared when the event wants no back icon or the page cannot go back.
     * The text back item is shown exactly when isNeedBackIcon is false.
     */
    private void setBackButton(UwsJSSetClientTitleEvent topToolBarEvent, MenuItem mMenuItemBack, MenuItem mMenuItemNext, Menu mMenu, ActionBar ab) {
        //control back button
        // 如果 canGoBack=false；isNeedBackIcon=true 此时操作顺序不能乱，否则显示不出来
        if (!topToolBarEvent.isNeedBackIcon || canGoBack == false) {
            // Runs after configureActionBar, so this clearing overrides any icon set there.
            toolbar.setNavigationIcon(null);
        }

        if (mMenuItemBack != null) {
            mMenuItemBack.setVisible(!topToolBarEvent.isNeedBackIcon);
            mMenuItemBack.setTitle(topToolBarEvent.backText);
        }
        setRightMenu(topToolBarEvent, mMenuItemNext, mMenu);
    }

    /**
     * Picks the right item's look by priority: an explicit rightIconID first, then an icon named
     * by nextText when isNeedRightIcon is set, and otherwise text.
     */
    private void setRightMenu(UwsJSSetClientTitleEvent topToolBarEvent, MenuItem mMenuItemNext, Menu mMenu) {
        if (mMenuItemNext == null) {
            return;
        }
        // The item is forced visible here; only the text path with an empty nextText hides it
        // again.
        mMenuItemNext.setVisible(true);
        // 首先设置图标
        if (!TextUtils.isEmpty(topToolBarEvent.rightIconID)) {
            mMenuItemNext.setIcon(UwsJSSetClientTitleEvent.getRigitIconResId(topToolBarEvent.rightIconID));
            if (!TextUtils.isEmpty(topToolBarEvent.rightIconColor)) {
                if (!topToolBarEvent.rightIconColor.startsWith("#")) {
                    topToolBarEvent.rightIconColor = "#" + topToolBarEvent.rightIconColor;
                }
                try {
                    COUITintUtil.b(mMenuItemNext.getIcon(), Color.parseColor(topToolBarEvent.rightIconColor));
                } catch (Exception e) {
                    UCLogUtil.e("UwsClientTitleObserver", "setRightIconColor error! " + e.getMessage());
                }
            }
        } else {
            setRightMenuIcon(topToolBarEvent, mMenuItemNext, mMenu);
        }
    }

    private void setRightMenuIcon(UwsJSSetClientTitleEvent topToolBarEvent, MenuItem mMenuItemNext, Menu mMenu) {
        if (topToolBarEvent.isNeedRightIcon) {
            mMenuItemNext.setIcon(UwsJSSetClientTitleEvent.getRigitIconResId(topToolBarEvent.nextText));
            //设置右侧图标色值
            if (!TextUtils.isEmpty(topToolBarEvent.rightIconColor)) {
                if (!topToolBarEvent.rightIconColor.startsWith("#")) {
                    topToolBarEvent.rightIconColor = "#" + topToolBarEvent.rightIconColor;
                }
                try {
                    COUITintUtil.b(mMenuItemNext.getIcon(), Color.parseColor(topToolBarEvent.rightIconColor));
                } catch (Exception e) {
                    UCLogUtil.e("UwsClientTitleObserver", "setRightIconColor error! " + e.getMessage());
                }
            }
        } else {
            //设置右侧文字
            setNextMenuText(topToolBarEvent, mMenuItemNext, mMenu);
        }
    }

    /**
     * menuTextColor wins over nextTextColor. That branch looks up R.id.menu_next in mMenu instead
     * of using mMenuItemNext. Both coloured branches set a span even when nextText is empty, so
     * only the uncoloured path hides an empty item.
     */
    private void setNextMenuText(UwsJSSetClientTitleEvent topToolBarEvent, MenuItem mMenuItemNext, Menu mMenu) {
        if (!TextUtils.isEmpty(topToolBarEvent.menuTextColor)) {
            MenuItem next = mMenu.findItem(R.id.menu_next);
            if (!topToolBarEvent.menuTextColor.startsWith("#")) {
                topToolBarEvent.menuTextColor = "#" + topToolBarEvent.menuTextColor;
            }
            try {
                SpannableString spannableString = new SpannableString(topToolBarEvent.nextText);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(topToolBarEvent.menuTextColor)), 0, spannableString.length(), 0);
                next.setTitle(spannableString);
            } catch (Exception e) {
                UCLogUtil.e("UwsClientTitleObserver", "setMenuTextColor error! " + e.getMessage());
            }
        } else if (!TextUtils.isEmpty(topToolBarEvent.nextTextColor)) {
            if (!topToolBarEvent.nextTextColor.startsWith("#")) {
                topToolBarEvent.nextTextColor = "#" + topToolBarEvent.nextTextColor;
            }
            try {
                int color = Color.parseColor(topToolBarEvent.nextTextColor);
                SpannableString spannableString = new SpannableString(topToolBarEvent.nextText);
                spannableString.setSpan(new ForegroundColorSpan(color), 0, spannableString.length(), 0);
                mMenuItemNext.setTitle(spannableString);
            } catch (Exception e) {
                UCLogUtil.e("UwsClientTitleObserver", "setMenuTextColor error! " + e.getMessage());
            }
        } else {
            if (TextUtils.isEmpty(topToolBarEvent.nextText)) {
                // 文本为空时隐藏
                mMenuItemNext.setVisible(false);
            } else {
                mMenuItemNext.setTitle(topToolBarEvent.nextText);
            }
        }
        // The icon is cleared so the item shows only its text, whichever branch ran.
        mMenuItemNext.setIcon(null);
    }

    private void setStatusBarStyle(AppCompatActivity activity, boolean light) {
        boolean isCosuDark = H5ThemeHelper.isDarkMode(activity);
        Window window = activity.getWindow();
        // The light flag only matters when H5ThemeHelper.isDarkMode returns false.
        if (isCosuDark) {
            //跟主题相关，暗黑模式，沉浸式导航下，就要状态栏为白色字体
            UwsTranslucentBarUtil.disableLightStatusBar(window);
        } else {
            if (light) {
                UwsTranslucentBarUtil.disableLightStatusBar(window);
            } else {
                UwsTranslucentBarUtil.enableLightStatusBar(window);
            }
        }
    }

    /**
     * titleSize must be a plain integer string. A value such as "18sp" throws
     * NumberFormatException, which is logged, and the size stays as it was.
     */
    private void setTitleText(UwsJSSetClientTitleEvent topToolBarEvent) {
        // 如果url标题不为空，优先使用url的标题
        if (TextUtils.isEmpty(urlTitle) && !TextUtils.isEmpty(topToolBarEvent.title)) {
            toolbar.setTitle(topToolBarEvent.title);
        }
        if (!TextUtils.isEmpty(topToolBarEvent.titleSize)) {
            try {
                int titleTextSize = Integer.parseInt(topToolBarEvent.titleSize);
                toolbar.setTitleTextSize(titleTextSize);
            } catch (Exception e) {
                UCLogUtil.e("UwsClientTitleObserver", "setTitleText failed! " + e.getMessage());
            }
        }
    }

    /**
     * 设置标题栏透明度
     *
     * @param tempToolBarType
     * @param scrollY
     */
    public void updateScrollAlpha(int tempToolBarType, int scrollY) {
        // 只有透明类型的标题栏随滚动改变透明度
        switch (tempToolBarType) {
            // The scroll offset is clamped to the range from 0 to the bar height, then scaled to 0
            // to 255. With a height of 200, a scrollY of 50 gives 63 and a scrollY of 300 gives
            // 255. A height of 0 yields NaN, which the int cast turns into 0.
            case 3: {
                final int topBarHeight = appBarLayout.getMeasuredHeight();
                int deltaH = Math.min(Math.max(scrollY, 0), topBarHeight);
                alpha = (int) ((float) deltaH / topBarHeight * 255);
                // The background must be a ColorDrawable, as set by init, configureActionBar or
                // updateToolbarLayout.
                ColorDrawable background = (ColorDrawable) appBarLayout.getBackground();
                int color = background.getColor();
                // The RGB is kept and only the alpha is replaced; the alpha field is also kept for
                // updateToolbarLayout's type 3.
                appBarLayout.setBackgroundColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
            }
            break;
        }
    }

    /**
     * 初始化标题栏
     */
    public void init(int toolbarType) {
        // Sets the first status bar icons from the dark-mode check before the toolbar type is
        // stored and laid out.
        UwsTranslucentBarUtil.setLightStatusBarIcons(activity.getWindow(), H5ThemeHelper.isDarkMode(activity));
        setToolbarType(toolbarType);
        if (toolbar != null) {
            // Saved before the icon may be cleared below, so configureActionBar can restore it
            // later.
            originalNavIcon = toolbar.getNavigationIcon();
            if (activity instanceof AppCompatActivity) {
                if (canGoBack == false) {
                    toolbar.setNavigationIcon(null);
                }
                webView.setOnScrollListener((scrollX, scrollY, oldScrollX, oldScrollY) -> onScroll(scrollX, scrollY, oldScrollX, oldScrollY));
                // A plain colour background is set so that the ColorDrawable casts in
                // updateScrollAlpha and type 3 hold.
                appBarLayout.setBackgroundColor(activity.getResources().getColor(R.color.ac_global_bg));
                appBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new TitleGlobalLayoutListener(this));
            } else {
                UCLogUtil.e("UwsClientTitleObserver", "UcWebExtFragment's container mActivity must be AppCompatActivity");
            }
            // Uses the fragment's own status-bar flag here; later events pass their own flag
            // through applyEvent.
            updateToolbarLayout(hideStatusBarHeight);
            UwsNavigationUtils.applyImmersiveNavigation(activity);
        }
    }


    /**
     * Entry point for script title events. A null event, or a call after onDestroy has nulled the
     * fragment, is ignored.
     */
    public void setClientTitle(UwsJSSetClientTitleEvent topToolBarEvent) {
        if (topToolBarEvent == null || fragment == null) {
            return;
        }
        if (!(fragment.getActivity() instanceof AppCompatActivity)) {
            UCLogUtil.e("UwsClientTitleObserver", "activity of web must be AppCompatActivity");
            return;
        }
        // The activity and menu items are read from the fragment on each call; null menu items are
        // handled further down.
        AppCompatActivity compatActivity = (AppCompatActivity) fragment.getActivity();
        MenuItem mMenuItemBack = fragment.mMenuItemBack;
        MenuItem mMenuItemNext = fragment.mMenuItemNext;
        Menu mMenu = fragment.mMenu;
        if (toolbar == null) {
            return;
        }
        applyEvent(compatActivity, topToolBarEvent, mMenuItemBack, mMenuItemNext, mMenu);
    }

    /**
     * 动态设置Fragment的根布局Padding
     *
     * @param hasConfigAppBarLayout
     */
    public void setContentPadding(boolean hasConfigAppBarLayout) {
        //内容区域
        View contentView = fragment.mContentLayout;
        // measure(0, 0) passes UNSPECIFIED specs, so the bar reports its natural height. The
        // content then starts below the bar, while false lets the content run under it.
        if (hasConfigAppBarLayout) {
            // 先测量，再读取高度
            appBarLayout.measure(0, 0);
            int height = appBarLayout.getMeasuredHeight();
            contentView.setPadding(0, height, 0, 0);
        } else {
            contentView.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Captured in init before any clearing, and used as the fallback navigation icon.
     */
    private Drawable originalNavIcon;

    /**
     * 充分进行非空检查,防止NullPointerException.
     * 更新ToolBar的高度，设置toolbar的paddingTop
     *
     * @param isHideStatusBarHeight
     */
    public void updateToolbarLayout(boolean isHideStatusBarHeight) {

        if (appBarLayout == null) {
            return;
        }
        // Type 0 keeps the bar, the padding and the status bar exactly as they are.
        if (this.toolbarType == 0) {
            return;
        } else if (this.toolbarType == 1) {
            // Type 1 hides the bar completely and lets the content fill the screen.
            appBarLayout.setVisibility(View.GONE);
            setContentPadding(false);

            // 先读取进入沉浸式导航模式前的状态
            boolean origin = UwsTranslucentBarUtil.isLightStatusBar(activity.getWindow());
            UwsTranslucentBarUtil.setTranslucentStatusBar(activity);
            // Restores light icons if the window had them before the status bar was made
            // translucent.
            if (origin) {
                UwsTranslucentBarUtil.setLightStatusBarIcons(activity.getWindow(), true);
            }
        } else if (this.toolbarType == 2) {
            // Type 2 keeps an opaque bar below the status bar area, with the content padded under
            // it.
            UwsTranslucentBarUtil.setTranslucentStatusBar(activity);
            boolean isDarkMode = H5ThemeHelper.isDarkMode(activity);
            UwsTranslucentBarUtil.setLightStatusBarIcons(activity.getWindow(), isDarkMode);
            int topPadding;

            // The event's isHideStatusBarHeight chooses between DisplayUtil.dipToPxInt(activity, 16) and
            // UwsTranslucentBarUtil.getStatusBarHeight(activity).
            if (isHideStatusBarHeight) {
                topPadding = DisplayUtil.dipToPxInt(activity, 16);
            } else {
                topPadding = UwsTranslucentBarUtil.getStatusBarHeight(activity);
            }
            appBarLayout.setPadding(0, topPadding, 0, 0);
            appBarLayout.setVisibility(View.VISIBLE);
            setContentPadding(true);
        } else if (this.toolbarType == 3) {
            // Type 3 overlays the content, and its background uses the alpha from the last scroll.
            // alpha starts at 0, so the bar is fully transparent until the page scrolls.
            UwsTranslucentBarUtil.setTranslucentStatusBar(activity);
            appBarLayout.setVisibility(View.VISIBLE);
            int topPadding = UwsTranslucentBarUtil.getStatusBarHeight(activity);
            appBarLayout.setPadding(0, topPadding, 0, 0);
            ColorDrawable background = (ColorDrawable) appBarLayout.getBackground();
            int color = background.getColor();
            appBarLayout.setBackgroundColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
            setContentPadding(false);
        } else if (this.toolbarType == 4) {
            // Type 4 overlays the content with a fully transparent bar and does not change with
            // scrolling.
            UwsTranslucentBarUtil.setTranslucentStatusBar(activity);
            appBarLayout.setVisibility(View.VISIBLE);

            // 状态栏高度
            int topPadding;
            if (isHideStatusBarHeight) {
                topPadding = DisplayUtil.dipToPxInt(activity, 16);
            } else {
                topPadding = UwsTranslucentBarUtil.getStatusBarHeight(activity);
            }
            appBarLayout.setPadding(0, topPadding, 0, 0);
            appBarLayout.setBackgroundColor(Color.TRANSPARENT);
            setContentPadding(false);
        }
    }

    /**
     * 设置Toolbar的类型
     *
     */
    public void setToolbarType(int toolbarType) {
        // Only stores the type; call updateToolbarLayout afterwards for it to take effect.
        this.toolbarType = toolbarType;
    }

    /**
     * 设置toolbar的所有参数
     *
     * @param compatActivity
     * @param topToolBarEvent
     */
    public void applyEvent(AppCompatActivity compatActivity,
                           UwsJSSetClientTitleEvent topToolBarEvent,
                           MenuItem mMenuItemBack,
                           MenuItem mMenuItemNext,
                           Menu mMenu) {
        // The action bar is read before configureActionBar, which may install the toolbar when
        // none exists.
        ActionBar ab = compatActivity.getSupportActionBar();
        int eventToolbarType = topToolBarEvent.toolbarType;
        // An event type of 0 means keep the current type, so an event cannot select the untouched
        // mode.
        if (eventToolbarType != 0) {
            toolbarType = eventToolbarType;
        }
        //control title text
        setTitleText(topToolBarEvent);
        // Runs before setBackButton, so the back-button rules there get the last word on the
        // navigation icon.
        configureActionBar(topToolBarEvent, ab, compatActivity);
        //Back button showing
        setBackButton(topToolBarEvent, mMenuItemBack, mMenuItemNext, mMenu, ab);
        // Runs after toolbarType is updated, so the new type is the one laid out.
        updateToolbarLayout(topToolBarEvent.isHideStatusBarHeight);

        toolbarDivider.setBackgroundColor(ContextCompat.getColor(compatActivity, R.color.uws_toolbar_divide_color));

        //Using feature ImmersionNavigation
        if (topToolBarEvent.isImmerseNavigation) {
            UwsNavigationUtils.applyImmersiveNavigation(compatActivity);
        }

        // 如果Fragment为空或已隐藏则保存标题样式的配置信息
        if (fragment == null || fragment.isFragmentHide) {
            // Only the title style is deferred; everything else in the event has already been
            // applied.
            pendingEvent = topToolBarEvent;
        } else {
            // 设置标题颜色、状态栏背景色和浅、深色模式
            applyTitleStyle(compatActivity, topToolBarEvent);
        }

        // Applied last, after both the visible and the hidden branch.
        applyNavigationBarColor(topToolBarEvent, compatActivity);
    }

    /**
     * Meant for when the fragment becomes visible again. It does nothing without a fragment,
     * activity, toolbar or pending event.
     */
    public void applyPendingEvent() {
        if (fragment != null && fragment.getActivity() != null && fragment.mToolbar != null && pendingEvent != null) {
            AppCompatActivity activity = (AppCompatActivity) fragment.getActivity();
            // 设置标题颜色、状态栏背景色和浅、深色模式
            applyTitleStyle(activity, pendingEvent);
            // Cleared so that a stored event is applied only once.
            pendingEvent = null;
        }
    }

    /**
     * 设置标题栏的样式: 颜色、状态栏主题等配置
     *
     * @param compatActivity
     * @param topToolBarEvent
     */
    public void applyTitleStyle(AppCompatActivity compatActivity, UwsJSSetClientTitleEvent topToolBarEvent) {
        toolbar.setIsTitleCenterStyle(topToolBarEvent.isTitleCenter);
        if (!TextUtils.isEmpty(topToolBarEvent.titleColor)) {
            if (!topToolBarEvent.titleColor.startsWith("#")) {
                topToolBarEvent.titleColor = "#" + topToolBarEvent.titleColor;
            }
            try {
                toolbar.setTitleTextColor(Color.parseColor(topToolBarEvent.titleColor));
            } catch (Exception e) {
                UCLogUtil.e("UwsClientTitleObserver", "setTitleTextColor failed! " + e.getMessage());
            }
        } else {
            // Without a titleColor, the default title colour resource is used, so an earlier
            // event's colour does not stay.
            toolbar.setTitleTextColor(compatActivity.getResources().getColor(R.color.uws_toolbar_title_text_color));
        }

        if (UwsJSSetClientTitleEvent.statusbarToDark(topToolBarEvent.statusbarTint)) {
            UwsTranslucentBarUtil.setLightStatusBarIcons(compatActivity.getWindow(), false);
        } else if (UwsJSSetClientTitleEvent.statusbarToLight(topToolBarEvent.statusbarTint)) {
            UwsTranslucentBarUtil.setLightStatusBarIcons(compatActivity.getWindow(), true);
        }

        // 设置状态栏字体主题
        if (TextUtils.equals("light", topToolBarEvent.statusBarModel)) {
            setStatusBarStyle(compatActivity, true);
        } else {
            setStatusBarStyle(compatActivity, false);
        }

        //change the bar color
        if (!TextUtils.isEmpty(topToolBarEvent.statusBarBackColor)) {
            if (!topToolBarEvent.statusBarBackColor.startsWith("#")) {
                topToolBarEvent.statusBarBackColor = "#" + topToolBarEvent.statusBarBackColor;
            }
            try {
                compatActivity.getWindow().setStatusBarColor(Color.parseColor(topToolBarEvent.statusBarBackColor));
            } catch (Exception e) {
                UCLogUtil.e("UwsClientTitleObserver", "setStatusBarColor failed! " + e.getMessage());
            }
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Detaching the listener stops further onScroll calls. Nulling the fragment afterwards
        // makes setClientTitle and applyPendingEvent do nothing.
        webView.setOnScrollListener(null);
        super.onDestroy(owner);
        fragment = null;
    }

}

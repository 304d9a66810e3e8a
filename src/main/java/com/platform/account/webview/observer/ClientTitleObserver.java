/*
 * Manages the web page's top bar, its divider, and the window's status and navigation bars, using
 * builder settings and title events sent by the page. Construction registers the object on the
 * fragment lifecycle. initObserver then adds a web view scroll listener, which fades the divider
 * and, in mode 3, the bar background. It also adds a one-shot layout listener that reapplies the
 * builder title. updateToolbar runs an event through the title, navigation icon, menus, bar mode
 * and window colours. When light mode is forced, the status bar styling is stored instead and
 * applied later by applyPendingEvent. onDestroy removes the scroll listener and drops the
 * fragment, so later updates return at once.
 */
package com.platform.account.webview.observer;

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
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.garberex.appcompat.contextutil.COUIContextUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.heytap.webpro.theme.H5ThemeHelper;
import com.platform.account.webview.R;
import com.platform.account.webview.event.JSSetClientTitleEvent;
import com.platform.account.webview.util.AccountLogUtil;
import com.platform.account.webview.util.NavigationUtils;
import com.platform.account.webview.util.ReflectUtil;
import com.platform.account.webview.util.TintUtil;
import com.platform.account.webview.util.TranslucentBarUtil;
import com.platform.account.webview.webview.AccountWebView;

import java.lang.ref.SoftReference;

/**
 * toolbar状态监听类，支持客户端标题栏
 */
public class ClientTitleObserver extends BaseObserver {
    private static final String TAG = "ClientTitleObserver";

    private final Toolbar toolbar;
    private final boolean backIconEnabled;
    private final AppBarLayout appBarLayout;
    /**
     * Title given to the builder; while it is non-empty, applyTitle ignores event titles, and the
     * layout listener reapplies it once.
     */
    private String title;
    private final Activity activity;
    private final View divider;
    /**
     * Bar mode used by updateToolbarType; the builder value replaces this default, and any event
     * with a non-zero toolbarType replaces it again.
     */
    private int toolbarType = 2;
    /**
     * Range 0 to 255; it is computed only while the mode is 3, and updateToolbarType reuses the
     * last value when it switches to mode 3.
     */
    private int scrollAlpha; // toolbar背景色透明度
    /**
     * Navigation icon captured in initObserver before it may be cleared, so that the back style in
     * applyNavigationEvent can put it back.
     */
    private Drawable toolbarNavigationIcon;
    /**
     * Read only in mode 2, where it swaps the status bar height for a fixed dimension as the bar's
     * top padding.
     */
    private boolean useFixedTopPadding;
    private ViewGroup contentContainer;
    private IClientTitleAction actionCallback;
    /**
     * Event whose status bar styling was deferred because light mode was forced; applyPendingEvent
     * applies it once and then clears it.
     */
    private JSSetClientTitleEvent pendingEvent;
    private final AccountWebView webView;
    private Fragment fragment;

    /**
     * The fragment must be attached to an activity at build time, because initObserver uses that
     * activity's window right away.
     */
    private ClientTitleObserver(ClientTitleObserver.Builder builder) {
        this.fragment = builder.fragment;
        fragment.getLifecycle().addObserver(this);
        this.activity = fragment.getActivity();
        this.toolbar = builder.toolbar;
        this.appBarLayout = builder.appBarLayout;
        this.webView = builder.webView;
        this.backIconEnabled = builder.backIconEnabled;
        this.title = builder.title;
        this.divider = builder.divider;
        this.useFixedTopPadding = builder.useFixedTopPadding;
        this.toolbarType = builder.toolbarType;
        this.contentContainer = builder.contentContainer;
        this.actionCallback = builder.actionCallback;
        // Runs last because it reads every field assigned above.
        initObserver();
    }

    /**
     * 更新toolbarType
     * 0：默认值（字段未传值）不调整toolbar是否显示
     * 1：隐藏
     * 2：显示
     * 3：背景透明度随滚动渐变
     * 4：透明背景
     */
    public void updateToolbarType() {
        // Mode 0 leaves the bar as it is; modes other than 1 to 4 fall through all branches and
        // change nothing.
        if (null == appBarLayout || toolbarType == 0) {
            return;
        }
        int paddingTop;
        if (toolbarType == 1) {
            appBarLayout.setVisibility(View.GONE);
            applyContentPadding(false);
            // The status bar tint is read before applyTranslucentBar, and it is switched back on
            // afterwards only if it was on before.
            boolean currentState = TranslucentBarUtil.getStatusBarTint(activity.getWindow());
            TranslucentBarUtil.applyTranslucentBar(activity);
            if (currentState) {
                TranslucentBarUtil.setStatusBarTint(activity.getWindow(), true);
            }
        } else if (toolbarType == 2) {
            TranslucentBarUtil.applyTranslucentBar(activity);
            TranslucentBarUtil.setStatusBarTint(activity.getWindow(), H5ThemeHelper.isDarkMode(activity));
            int statusHeight = TranslucentBarUtil.getStatusBarHeight(activity);
            // Mode 2 pads the bar by either a fixed dimension or the status bar height, then pads
            // the content by the bar's measured height so the page starts below it.
            if (useFixedTopPadding) {
                paddingTop = (int) activity.getResources().getDimension(R.dimen.uc_10_dp);
                appBarLayout.setPadding(0, paddingTop, 0, 0);
            } else {
                appBarLayout.setPadding(0, statusHeight, 0, 0);
            }
            appBarLayout.setVisibility(View.VISIBLE);
            applyContentPadding(true);
        } else if (toolbarType == 3) {
            TranslucentBarUtil.applyTranslucentBar(activity);
            appBarLayout.setVisibility(View.VISIBLE);
            int statusHeight = TranslucentBarUtil.getStatusBarHeight(activity);
            appBarLayout.setPadding(0, statusHeight, 0, 0);
            // The cast requires the bar background to be a ColorDrawable; its RGB is kept, and
            // only the alpha is replaced with the last scroll value.
            int color = ((ColorDrawable) appBarLayout.getBackground()).getColor();
            appBarLayout.setBackgroundColor(Color.argb(scrollAlpha, Color.red(color), Color.green(color), Color.blue(color)));
            applyContentPadding(false);
        } else if (toolbarType == 4) {
            TranslucentBarUtil.applyTranslucentBar(activity);
            appBarLayout.setVisibility(View.VISIBLE);
            int statusHeight = TranslucentBarUtil.getStatusBarHeight(activity);
            appBarLayout.setPadding(0, statusHeight, 0, 0);
            // Mode 4 keeps the bar visible over a fully transparent background, and the content
            // gets no top padding, so it runs under the bar.
            appBarLayout.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
            applyContentPadding(false);
        }
    }

    /**
     * Sets the status bar tint from the theme first. When there is no toolbar, the whole setup is
     * skipped, including the first mode switch and the navigation bar immersion.
     */
    private void initObserver() {
        TranslucentBarUtil.setStatusBarTint(activity.getWindow(), H5ThemeHelper.isDarkMode(activity));
        if (toolbar != null) {
            // Captured before the next lines may clear it, so later back-style events can restore
            // the original icon.
            toolbarNavigationIcon = toolbar.getNavigationIcon();
            if (activity instanceof AppCompatActivity) {
                if (!backIconEnabled) {
                    toolbar.setNavigationIcon(null);
                }
                // Scroll listener and layout listener are added only for an AppCompatActivity;
                // updateToolbarType below still runs either way.
                webView.setOnScrollListener((scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY));
                appBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new TitleGlobalLayoutListener(this));
            } else {
                AccountLogUtil.error(TAG, "UcWebExtFragment's container mActivity must be AppCompatActivity");
            }
            updateToolbarType();
            NavigationUtils.immerseNavigationBar(activity);
        }
    }

    private void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        updateDividerAlpha(scrollY);
        updateToolbarBackgroundAlpha(toolbarType, scrollY);
    }

    /**
     * Alpha grows linearly with scroll up to the bar's measured height. Example: height 200 and
     * scrollY 50 give 50/200 = 0.25, so the alpha is 63; scrollY 300 is capped at 200 and gives
     * 255; a negative scrollY gives 0.
     */
    private void updateToolbarBackgroundAlpha(int toolbarType, int scrollY) {
        if (toolbarType != 3) {
            return;
        }
        int maxHeight = appBarLayout.getMeasuredHeight();
        scrollAlpha = (int) (255 * ((float) Math.min(Math.max(scrollY, 0), maxHeight) / maxHeight));
        int color = ((ColorDrawable) appBarLayout.getBackground()).getColor();
        appBarLayout.setBackgroundColor(Color.argb(scrollAlpha, Color.red(color), Color.green(color), Color.blue(color)));
    }

    /**
     * Divider alpha is scrollY × 0.2 / 100. Example: scrollY 250 gives progress 50 and alpha 0.5,
     * and scrollY 500 gives full opacity. Beyond 500, or for a negative scroll, the method returns
     * and the last alpha stays.
     */
    private void updateDividerAlpha(int scrollY) {
        double transparentPercent = 0.2;
        int progress = (int) (scrollY * transparentPercent);
        if (progress < 0 || progress > 100) { return; }
        float alpha = (float) progress / 100;
        divider.setAlpha(alpha);
    }

    /**
     * Holds the observer through a SoftReference, so the view tree's listener list does not keep a
     * strong reference to it.
     */
    private static class TitleGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        SoftReference observerRef;

        public TitleGlobalLayoutListener(ClientTitleObserver uiObserver) {
            this.observerRef = new SoftReference<>(uiObserver);
        }

        @Override
        public void onGlobalLayout() {
            // The listener removes itself on the first layout pass, so the title is reapplied only
            // once.
            if (observerRef == null || observerRef.get() == null) {
                return;
            }
            ((ClientTitleObserver) observerRef.get()).appBarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            // 客户端设置过标题时，布局完成后重新应用该标题
            if (!TextUtils.isEmpty(((ClientTitleObserver) observerRef.get()).title)) {
                ((ClientTitleObserver) observerRef.get()).toolbar.setTitle(((ClientTitleObserver) observerRef.get()).title);
            }
        }
    }

    /**
     * Returns without effect when the event is null, after onDestroy has cleared the fragment,
     * when the activity is not an AppCompatActivity, or when there is no toolbar; the menu items
     * may be null.
     */
    public void updateToolbar(JSSetClientTitleEvent event, Menu menu, MenuItem backMenuItem, MenuItem nextMenuItem, boolean isForceToLightMode) {
        if (event == null || fragment == null) {
            return;
        }
        if (!(fragment.getActivity() instanceof AppCompatActivity)) {
            AccountLogUtil.error(TAG, "activity of web must be AppCompatActivity");
            return;
        }

        AppCompatActivity webFragmentActivity = (AppCompatActivity) fragment.getActivity();
        if (toolbar == null) {
            return;
        }

        applyEvent(webFragmentActivity, event, backMenuItem, nextMenuItem, menu, isForceToLightMode);
    }

    /**
     * Order matters: the mode is updated first so updateToolbarType sees it, and the icon and
     * menus are set before the bar is re-laid out. The navigation bar colour is applied even when
     * the status bar styling is deferred.
     */
    private void applyEvent(AppCompatActivity activity, JSSetClientTitleEvent event, MenuItem menuBack, MenuItem menuNext, Menu menu, boolean isForceToLightMode) {
        if (event.toolbarType != 0) {
            toolbarType = event.toolbarType;
        }
        // 事件生效
        applyTitle(event);
        applyNavigationEvent(event);
        applyBackAndRightMenu(event, menuBack, menuNext, menu);

        updateToolbarType();
        // The divider colour is reset to the theme divider colour on every event.
        divider.setBackgroundColor(ContextCompat.getColor(activity, R.color.coui_color_divider));
        if (event.isImmerseNavigation) {
            NavigationUtils.immerseNavigationBar(activity);
        }

        if (fragment != null && !isForceToLightMode) {
            applyStatusBarStyle(activity, event);
        } else {
            // 暂存事件，稍后由 applyPendingEvent 应用
            pendingEvent = event;
        }

        applyNavigationBarColor(event, activity);
    }

    /**
     * An event title is used only while the builder title is empty; otherwise the current toolbar
     * text stays. hideToolbarTitle overrides both. Example: builder title empty and event title
     * "Pay" give "Pay"; if hideToolbarTitle is also set, the result is "". A titleSize that does
     * not parse is logged and the title is still set.
     */
    private void applyTitle(JSSetClientTitleEvent event) {
        String oldTitle = toolbar.getTitle() == null ? "" : toolbar.getTitle().toString();
        String newTitle = (TextUtils.isEmpty(title) && !TextUtils.isEmpty(event.title)) ? event.title : oldTitle;
        newTitle = event.hideToolbarTitle ? "" : newTitle;
        toolbar.setTitle(newTitle);
        if (!TextUtils.isEmpty(event.titleSize)) {
            try {
                float titleSize = Float.parseFloat(event.titleSize);
                ReflectUtil.invokeMethod(toolbar, "setTitleTextSize", new Class[]{Float.class}, new Object[]{titleSize});
            } catch (Exception e) {
                AccountLogUtil.error(TAG, "setTitleText failed! " + e.getMessage());
            }
        }
    }

    /**
     * The toolbar argument is only checked for null; the styling goes to the observer's own
     * toolbar and the fragment's activity.
     */
    public void applyPendingEvent(Toolbar toolbar) {
        if (fragment == null || fragment.getActivity() == null || toolbar == null) {
            return;
        }
        if (pendingEvent == null) {
            return;
        }
        // Cleared after applying, so a second call does nothing until another deferred event
        // arrives.
        applyStatusBarStyle((AppCompatActivity) fragment.getActivity(), pendingEvent);
        pendingEvent = null;
    }

    /**
     * Colour strings are accepted with or without a leading '#', and the prefixed value is written
     * back into the event. Example: "FF0000" becomes "#FF0000". A colour that fails to parse is
     * logged, and the remaining steps still run.
     */
    private void applyStatusBarStyle(AppCompatActivity activity, JSSetClientTitleEvent event) {
        if (!TextUtils.isEmpty(event.titleColor)) {
            if (!event.titleColor.startsWith("#")) {
                event.titleColor = "#" + event.titleColor;
            }
            try {
                toolbar.setTitleTextColor(Color.parseColor(event.titleColor));
            } catch (Exception e) {
                AccountLogUtil.error(TAG, "setTitleTextColor failed! " + e.getMessage());
            }
        } else {
            toolbar.setTitleTextColor(activity.getResources().getColor(R.color.ac_uws_toolbar_title_text_color));
        }
        // A statusbarTint that asks for neither dark nor light leaves the current tint unchanged.
        if (JSSetClientTitleEvent.statusbarToDark(event.statusbarTint)) {
            TranslucentBarUtil.setStatusBarTint(activity.getWindow(), false);
        } else if (JSSetClientTitleEvent.statusbarToLight(event.statusbarTint)) {
            TranslucentBarUtil.setStatusBarTint(activity.getWindow(), true);
        }

        // Only the exact string "light" requests light mode; null or any other value passes false.
        if (TextUtils.equals("light", event.statusBarModel)) {
            applyStatusBarDarkMode(activity, true);
        } else {
            applyStatusBarDarkMode((activity), false);
        }

        if (!TextUtils.isEmpty(event.statusBarBackColor)) {
            if (!event.statusBarBackColor.startsWith("#")) {
                event.statusBarBackColor = "#" + event.statusBarBackColor;
            }
            try {
                activity.getWindow().setStatusBarColor(Color.parseColor(event.statusBarBackColor));
            } catch (Exception e) {
                AccountLogUtil.error(TAG, "setStatusBarColor failed! " + e.getMessage());
            }
        }
    }

    private void applyStatusBarDarkMode(AppCompatActivity activity, boolean isLightMode) {
        boolean webDark = isLightMode;

        // When H5ThemeHelper.isDarkMode returns false the status bar always gets light mode and isLightMode
        // is ignored; only otherwise does the page decide.
        boolean followWebViewTheme = !H5ThemeHelper.isDarkMode(activity);

        if (followWebViewTheme) {
            TranslucentBarUtil.setStatusBarLightMode(activity.getWindow());
        } else {
            if (webDark) {
                TranslucentBarUtil.setStatusBarLightMode(activity.getWindow());
            } else {
                TranslucentBarUtil.setStatusBarDarkMode(activity.getWindow());
            }
        }
    }

    /**
     * The close style always sets the close icon. The back style is applied only when a navigation
     * icon existed at init, so without one the current icon and click listener stay.
     */
    private void applyNavigationEvent(JSSetClientTitleEvent event) {
        if (event.isCloseIcon) {
            // 关闭样式
            toolbar.setNavigationIcon(R.drawable.ac_back_close);
            toolbar.setNavigationOnClickListener(v -> {
                onCloseClicked(v);
            });
        } else {
            // 后退样式
            if (null != toolbarNavigationIcon) {
                toolbarNavigationIcon.setTint(COUIContextUtil.a(fragment.requireContext(), R.attr.couiColorLabelPrimary));
                toolbar.setNavigationIcon(toolbarNavigationIcon);
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackClicked(v);
                    }
                });
            }
        }
        // The tint goes to whatever navigation icon is now set; applyBackAndRightMenu, which runs
        // next, may still remove that icon.
        if (!TextUtils.isEmpty(event.backColor)) {
            if (!event.backColor.startsWith("#")) {
                event.backColor = "#" + event.backColor;
            }
            try {
                TintUtil.tintDrawable(toolbar.getNavigationIcon(), Color.parseColor(event.backColor));
            } catch (Exception e) {
                AccountLogUtil.error(TAG, "setBackColor error! " + e.getMessage());
            }

        }
        // In mode 3, this colour's RGB becomes the base that the scroll alpha is applied to,
        // because updateToolbarBackgroundAlpha reads the current background colour.
        if (!TextUtils.isEmpty(event.toolBarBackColor)) {
            if (!event.toolBarBackColor.startsWith("#")) {
                event.toolBarBackColor = "#" + event.toolBarBackColor;
            }
            try {
                appBarLayout.setBackgroundColor(Color.parseColor(event.toolBarBackColor));
            } catch (Exception e) {
                AccountLogUtil.error(TAG, "setBack error! " + e.getMessage());
            }
        }
    }

    private void applyNavigationBarColor(JSSetClientTitleEvent event, AppCompatActivity activity) {
        if (!TextUtils.isEmpty(event.navigationBarColor)) {
            if (!event.navigationBarColor.startsWith("#")) {
                event.navigationBarColor = "#" + event.navigationBarColor;
            }
            try {
                activity.getWindow().setNavigationBarColor(Color.parseColor(event.navigationBarColor));
            } catch (Exception e) {
                AccountLogUtil.error(TAG, "setBottomNavigateBarColor failed! " + e.getMessage());
            }
        }
    }

    private void applyContentPadding(boolean hasToolbar) {
        if (hasToolbar) {
            // Measured with unspecified size specs so the height is known before layout; it
            // includes the top padding set just before.
            appBarLayout.measure(0, 0);
            int paddingTop = appBarLayout.getMeasuredHeight();
            contentContainer.setPadding(0, paddingTop, 0, 0);
        } else {
            contentContainer.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * The navigation icon is removed when the page does not ask for it or when the builder
     * disabled it. Otherwise it stays as applyNavigationEvent left it.
     */
    private void applyBackAndRightMenu(JSSetClientTitleEvent event, MenuItem menuBack, MenuItem menuRight, Menu menu) {
        if (!event.isNeedBackIcon || !backIconEnabled) {
            toolbar.setNavigationIcon(null);
        }
        if (menuBack != null) {
            // The back menu item is shown with backText exactly when the page does not want the
            // back icon.
            menuBack.setVisible(!event.isNeedBackIcon);
            menuBack.setTitle(event.backText);
        }
        applyRightIcon(event, menuRight, menu);
    }

    /**
     * A non-empty rightIconID picks the icon; otherwise the item is filled by applyNextButton. The
     * item is made visible first, though applyMenuText may hide it again.
     */
    private void applyRightIcon(JSSetClientTitleEvent event, MenuItem menuRight, Menu menu) {
        if (menuRight == null) {
            return;
        }
        menuRight.setVisible(true);
        if (TextUtils.isEmpty(event.rightIconID)) {
            applyNextButton(event, menuRight, menu);
        } else {
            menuRight.setIcon(JSSetClientTitleEvent.getRigitIconResId(event.rightIconID));
            if (!TextUtils.isEmpty(event.rightIconColor)) {
                if (!event.rightIconColor.startsWith("#")) {
                    event.rightIconColor = "#" + event.rightIconColor;
                }
                try {
                    TintUtil.tintDrawable(menuRight.getIcon(), Color.parseColor(event.rightIconColor));
                } catch (Exception e) {
                    AccountLogUtil.error(TAG, "setRightIconColor error! " + e.getMessage());
                }
            }
        }
    }

    /**
     * With isNeedRightIcon set, nextText is treated as the icon identifier rather than as label
     * text.
     */
    private void applyNextButton(JSSetClientTitleEvent event, MenuItem menuNext, Menu menu) {
        if (event.isNeedRightIcon) {
            menuNext.setIcon(JSSetClientTitleEvent.getRigitIconResId(event.nextText));
            if (!TextUtils.isEmpty(event.rightIconColor)) {
                if (!event.rightIconColor.startsWith("#")) {
                    event.rightIconColor = "#" + event.rightIconColor;
                }
                try {
                    TintUtil.tintDrawable(menuNext.getIcon(), Color.parseColor(event.rightIconColor));
                } catch (Exception e) {
                    AccountLogUtil.error(TAG, "setRightIconColor error! " + e.getMessage());
                }
            }
        } else {
            applyMenuText(event, menuNext, menu);
        }
    }

    /**
     * Precedence is menuTextColor, then nextTextColor, then an empty nextText, which hides the
     * item, then the plain nextText. The first branch retitles the menu_next item found in the
     * menu, not the given item, and it does not write the '#' back into the event.
     */
    private void applyMenuText(JSSetClientTitleEvent event, MenuItem menuNext, Menu menu) {
        if (!TextUtils.isEmpty(event.menuTextColor)) {
            try {
                MenuItem menuNext1 = menu.findItem(R.id.menu_next);
                SpannableString spanString = new SpannableString(event.nextText);
                String menuTextColor = event.menuTextColor.startsWith("#") ? event.menuTextColor : "#" + event.menuTextColor;
                spanString.setSpan(new ForegroundColorSpan(Color.parseColor(menuTextColor)), 0, spanString.length(), 0);
                menuNext1.setTitle(spanString);
            } catch (Exception e) {
                AccountLogUtil.error(TAG, "setMenuTextColor error! " + e.getMessage());
            }
        } else if (!TextUtils.isEmpty(event.nextTextColor)) {
            if (!event.nextTextColor.startsWith("#")) {
                event.nextTextColor = "#" + event.nextTextColor;
            }
            try {
                int color = Color.parseColor(event.nextTextColor);
                SpannableString spanString = new SpannableString(event.nextText);
                spanString.setSpan(new ForegroundColorSpan(color), 0, spanString.length(), 0);
                menuNext.setTitle(spanString);
            } catch (Exception e) {
                AccountLogUtil.error(TAG, "setMenuTextColor error! " + e.getMessage());
            }
        } else if (TextUtils.isEmpty(event.nextText)) {
            menuNext.setVisible(false);
        } else {
            menuNext.setTitle(event.nextText);
        }
        // The icon is cleared in every branch, so the item shows as text.
        menuNext.setIcon(null);
    }

    /**
     * The scroll listener is removed so the web view no longer calls back. Setting the fragment to
     * null makes later updateToolbar and applyPendingEvent calls return at once.
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        webView.setOnScrollListener(null);
        super.onDestroy(owner);
        fragment = null;
    }

    /**
     * Receives taps on the close icon and on the back icon set by applyNavigationEvent.
     */
    public interface IClientTitleAction {
        void onClose();

        void onBack();
    }

    /**
     * 点击关闭
     */
    private void onCloseClicked(View v) {
        // With no callback set, the tap does nothing.
        if (this.actionCallback != null) {
            actionCallback.onClose();
        }
    }

    /**
     * 点击回退
     */
    private void onBackClicked(View v) {
        if (this.actionCallback != null) {
            actionCallback.onBack();
        }
    }

    /**
     * The mode defaults to 2 unless it is set. When a toolbar is given, the app bar, web view,
     * divider and content container are needed as well, because the observer uses them directly on
     * those paths.
     */
    public static class Builder {
        private boolean backIconEnabled;
        private Toolbar toolbar;
        private ViewGroup contentContainer;
        private IClientTitleAction actionCallback;
        private AppBarLayout appBarLayout;
        private String title;
        private View divider;
        private boolean useFixedTopPadding;
        private int toolbarType = 2;
        private Fragment fragment;
        private AccountWebView webView;

        public Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public ClientTitleObserver build() {
            return new ClientTitleObserver(this);
        }

        public Builder setBackIconEnabled(boolean backIconEnabled) {
            this.backIconEnabled = backIconEnabled;
            return this;
        }

        public Builder setActionCallback(IClientTitleAction callback) {
            this.actionCallback = callback;
            return this;
        }

        public Builder setAppBarLayout(AppBarLayout appBarLayout) {
            this.appBarLayout = appBarLayout;
            return this;
        }

        public Builder setContentContainer(ViewGroup contentContainer) {
            this.contentContainer = contentContainer;
            return this;
        }

        public Builder setUseFixedTopPadding(boolean enable) {
            this.useFixedTopPadding = enable;
            return this;
        }

        public Builder setToolbar(Toolbar toolbar) {
            this.toolbar = toolbar;
            return this;
        }

        public Builder setDivider(View divider) {
            this.divider = divider;
            return this;
        }

        public Builder setToolbarType(int toolbarType) {
            this.toolbarType = toolbarType;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setWebView(AccountWebView webView) {
            this.webView = webView;
            return this;
        }
    }
}

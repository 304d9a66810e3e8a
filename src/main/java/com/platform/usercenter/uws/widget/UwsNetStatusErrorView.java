/*
 * Error and loading panel whose child views come from the layout that declares it. onFinishInflate
 * looks those children up and sets up the loading animation, so the other methods rely on it
 * having run first. The view tag holds a Boolean finished flag, which showLoading sets to false.
 * Taps on the view go through a wrapper that ignores them while loading; otherwise it switches to
 * loading before calling the caller's listener. The retry button instead opens a system settings
 * screen chosen by errorType.
 */
package com.platform.usercenter.uws.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.garberex.appcompat.darkmode.COUIDarkModeUtil;
import com.garberex.appcompat.progressbar.COUICircleProgressBar;
import com.oplus.anim.EffectiveAnimationView;
import com.platform.usercenter.bizuws.R;
import com.platform.usercenter.tools.os.UCOSVersionUtil;
import com.platform.usercenter.tools.ui.Views;
import com.platform.usercenter.uws.util.UwsNoNetworkUtil;

/**
 * 统一错误显示
 */
public class UwsNetStatusErrorView extends RelativeLayout {

    private final Context context;
    /**
     * Selects the screen onRetryClick opens; with its default of 0, network settings open.
     */
    private int errorType;
    private TextView operateText;
    private TextView settingButton;
    private LinearLayout emptyLayout;
    private LinearLayout loadingLayout;

    /**
     * A Lottie view for the status image, unlike the EffectiveAnimationView used for loading.
     */
    private LottieAnimationView statusAnim;

    private EffectiveAnimationView loadingAnim;

    private OnClickListener clickListener;

    public UwsNetStatusErrorView(Context context) {
        super(context);
        this.context = context;
    }

    public UwsNetStatusErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    private boolean isAndroidMOrLater() {
        return UCOSVersionUtil.getOSVersionCode() >= 23;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        operateText = findViewById(R.id.error_operate);//错误提示
        emptyLayout = findViewById(R.id.empty_layout);
        loadingLayout = findViewById(R.id.error_loading_view);
        statusAnim = Views.findView(emptyLayout, R.id.status_img);
        COUICircleProgressBar mProgressBar = Views.findView(loadingLayout, R.id.error_loading_progress);
        loadingAnim = Views.findView(loadingLayout, R.id.error_loading_progress_anim);
        settingButton = findViewById(R.id.empty_setting_btn);
        // The retry button never uses the listener passed to setOnClickListener; it always calls
        // onRetryClick.
        settingButton.setOnClickListener(this::onRetryClick);
        statusAnim.setVisibility(View.VISIBLE);
        // Same choice as the loading overlay: from OS version code 23 the animated loader is
        // shown, with its raw resource picked by COUIDarkModeUtil.a.
        if (isAndroidMOrLater()) {
            mProgressBar.setVisibility(View.GONE);
            loadingAnim.setVisibility(View.VISIBLE);
            if (COUIDarkModeUtil.a(getContext())) {
                loadingAnim.setAnimation(R.raw.nx_loading_night);
            } else {
                loadingAnim.setAnimation(R.raw.nx_loading);
            }
        } else {
            mProgressBar.setVisibility(View.VISIBLE);
            loadingAnim.setVisibility(View.GONE);
        }
        // Starting finished lets the first showLoading run and gives isLoading a tag to read.
        setFinishTag(Boolean.TRUE);

    }

    private void setFinishTag(Boolean finishTag) {
        setTag(finishTag);
    }

    private void onRetryClick(View v) {
        // 0, 1 and 3 open network settings through UwsNoNetworkUtil, 2 opens general settings, and
        // any other value does nothing.
        switch (errorType) {
            case 0:
            case 1:
            case 3:
                UwsNoNetworkUtil.openNetworkSettings(context);
                break;
            case 2:
                UwsNoNetworkUtil.openSettings(context);
                break;
            default:
                break;
        }
    }

    @Override
    public void clearAnimation() {
        if (statusAnim.isAnimating()) {
            statusAnim.clearAnimation();
        }
    }

    public boolean isLoading() {
        return !getFinishTag();
    }

    public void clearClickListener() {
        this.clickListener = null;
    }

    public Boolean getFinishTag() {
        return (Boolean) getTag();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dropping the stored wrapper on detach makes clickRunnable do nothing afterwards, though
        // the wrapper set through super stays on the view.
        clearClickListener();
        super.onDetachedFromWindow();
    }


    public void showLoading() {
        if (isLoading()) {
            return;
        }
        setVisibility(View.VISIBLE);
        setFinishTag(Boolean.FALSE);
        setClickable(false);
        emptyLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        if (isAndroidMOrLater()) {
            loadingAnim.playAnimation();
        }
    }

    public void setPaddingTop(int top) {
        // Only the top padding changes; both inner layouts take this view's own left, right and
        // bottom padding.
        emptyLayout.setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
        loadingLayout.setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
    }

    public void setErrorContent(String errorContent) {
        // Null or empty text is ignored, and the previous message stays.
        if (!TextUtils.isEmpty(errorContent)) {
            operateText.setText(errorContent);
        }
    }

    public void setErrorOperate(int errorOperate) {
        // Takes a string resource id, not raw text.
        operateText.setText(errorOperate);
    }

    @Override
    public void setOnClickListener(final OnClickListener l) {
        // show loading if it is not finished
        this.clickListener = null;
        // The wrapper is both set on the view and stored in clickListener. Example: on two quick
        // taps, the first calls showLoading and then l, while the second sees isLoading as true
        // and is dropped. A null l makes every tap do nothing.
        super.setOnClickListener(clickListener = new OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (l != null && !isLoading()) {
                    showLoading();
                    l.onClick(view);
                }
            }
        });
    }

    private final Runnable clickRunnable = new Runnable() {
        @Override
        public void run() {
            // Fires the wrapper only while the view is clickable and visible. Because showLoading
            // calls setClickable(false), the runnable does nothing once loading has started this
            // way.
            if (clickListener != null && isClickable() && getVisibility() == View.VISIBLE) {
                clickListener.onClick(UwsNetStatusErrorView.this);
            }
        }
    };

}

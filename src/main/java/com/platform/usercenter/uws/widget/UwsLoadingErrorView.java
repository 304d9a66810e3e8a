/*
 * Overlay that shows either a loading indicator or an error or empty state over web content.
 * Whether loading is in progress is kept as a Boolean in the view's own tag: showLoading sets it
 * to false, and showState, which hide and showErrorCode both reach, sets it back to true.
 * showErrorCode maps a numeric status to an AnimaType and a message. showState then picks the
 * layout, text, status animation and retry button. When the device has no connection, showState
 * replaces the requested state with a no-network message. A caller-supplied fragment can replace
 * the built-in spinner.
 */
package com.platform.usercenter.uws.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.garberex.appcompat.darkmode.COUIDarkModeUtil;
import com.garberex.appcompat.progressbar.COUICircleProgressBar;
import com.oplus.anim.EffectiveAnimationView;
import com.platform.usercenter.bizuws.R;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.net.NetInfoHelper;
import com.platform.usercenter.tools.os.UCOSVersionUtil;
import com.platform.usercenter.tools.ui.DisplayUtil;
import com.platform.usercenter.tools.ui.Views;

public class UwsLoadingErrorView extends RelativeLayout {
    /**
     * Kept for string lookups and for choosing the light or dark version of each status animation.
     */
    private final Context context;
    /**
     * Set by setCustomLoadingFragment; decides whether showLoading shows loadingFrame or the
     * built-in loadingLayout.
     */
    private boolean customLoading = false;
    private TextView operateText;
    private TextView settingButton;
    private LinearLayout emptyLayout;
    private LinearLayout loadingLayout;
    private EffectiveAnimationView statusAnim;
    private EffectiveAnimationView loadingAnim;
    private FrameLayout loadingFrame;
    /**
     * Stored by setOnClickListener, then attached to the retry button by each showState call that
     * shows that button.
     */
    private View.OnClickListener clickListener;

    /**
     * For OK, showState hides the whole view instead of showing an animation.
     */
    public static enum AnimaType{
        OK,
        ERROR_NET,//网络错误
        CONTENT_ERROR,//请求错误
        CONTENT_NO,//无内容
        ERROR_SYSTEM_TIME//系统时间错误
    }

    public UwsLoadingErrorView(Context context) {
        super(context);
        this.context = context;
        initViews(context);
    }

    public UwsLoadingErrorView(Context context, AttributeSet attrs) {
        super(context,attrs);
        this.context = context;
        initViews(context);
    }

    private void initViews(Context context){
        View view = View.inflate(context, R.layout.uws_widget_loading_error,this);
        operateText = view.findViewById(R.id.error_operate);
        emptyLayout = view.findViewById(R.id.empty_layout);
        loadingLayout = view.findViewById(R.id.error_loading_Layout);
        statusAnim = Views.findView(emptyLayout, R.id.status_img);
        COUICircleProgressBar mProgressBar = Views.findView(loadingLayout, R.id.error_loading_progress);
        loadingAnim = Views.findView(loadingLayout, R.id.error_loading_progress_anim);
        loadingFrame = view.findViewById(R.id.uws_loading_frame_container);
        settingButton = view.findViewById(R.id.empty_setting_btn);
        statusAnim.setVisibility(View.VISIBLE);
        // On OS version code 23 and up, the animated loader replaces the progress bar. Its raw
        // resource is nx_loading_night when COUIDarkModeUtil.a returns true, and nx_loading
        // otherwise.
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
        // Starting in the finished state means the first showLoading is not ignored and isLoading
        // never unboxes a null tag.
        setFinishTag(Boolean.TRUE);
    }

    private boolean isAndroidMOrLater() {
        return UCOSVersionUtil.getOSVersionCode() >= 23;
    }

    /**
     * Only ERROR_NET and ERROR_SYSTEM_TIME have their own assets. CONTENT_ERROR, CONTENT_NO and OK
     * all use the no-content animation. Each asset has a light and a dark variant, chosen by
     * DisplayUtil.isLightMode.
     */
    private void updateAnimation(AnimaType anim){

        // Stops the previous status animation before the new asset is loaded and played.
        clearAnimation();
        String animPaht;
        if(anim == AnimaType.ERROR_NET){
            if(DisplayUtil.isLightMode(context)){
                animPaht = "member_uws_no_network_light.json";
            }else{
                animPaht = "member_uws_no_network_dark.json";
            }
        }else if(anim == AnimaType.ERROR_SYSTEM_TIME){
            if(DisplayUtil.isLightMode(context)){
                animPaht = "member_uws_error_time_light.json";
            }else{
                animPaht = "member_uws_error_time_dark.json";
            }
        }else{
            if(DisplayUtil.isLightMode(context)){
                animPaht = "member_uws_no_content_light.json";
            }else{
                animPaht = "member_uws_no_content_dark.json";
            }
        }
        statusAnim.setAnimation(animPaht);
        statusAnim.playAnimation();
    }

    /**
     * 加载是否完成的标记保存在 tag 中
     */
    private void setFinishTag(Boolean finishTag){
        setTag(finishTag);
    }

    public void hide(){
        showState(AnimaType.OK, null);
    }


    /**
     * Examples: 404 gives CONTENT_NO with the load-error text, and -1005 gives ERROR_NET with the
     * connect-error text. 4 gives ERROR_SYSTEM_TIME and 3 gives CONTENT_ERROR. -9860001 gives OK,
     * which hides the view. A code that matches no range, such as 700 or -1, falls through to
     * CONTENT_ERROR.
     */
    public void showErrorCode(int statusCode){
        UCLogUtil.info("UwsLoadingErrorView", "errorCode:"+statusCode);
        AnimaType type = AnimaType.OK;
        String content = null;
        if (statusCode == -9860001) {
            type = AnimaType.OK;
        } else if (statusCode == -9860003) {
            type = AnimaType.CONTENT_NO;
        } else if (statusCode == -9860002) {
            type = AnimaType.ERROR_NET;
            content = context.getString(R.string.member_uws_error_net_connect_error);
        } else if (statusCode >= -1010 && statusCode <= -1000) {
            type = AnimaType.ERROR_NET;
            content = context.getString(R.string.member_uws_error_net_connect_error);
        } else if (statusCode >= 400 && statusCode <= 600) {
            type = AnimaType.CONTENT_NO;
            content = context.getString(R.string.member_uws_error_net_load_error);
        } else if (statusCode >= 0 && statusCode <= 5) {
            // SSL 错误码，4 为证书日期无效
            if (statusCode == 4) {
                type = AnimaType.ERROR_SYSTEM_TIME;
                content = context.getString(R.string.member_uws_error_net_time_error);
            } else {
                type = AnimaType.CONTENT_ERROR;
                content = context.getString(R.string.member_uws_error_net_load_error);
            }
        } else {
            type = AnimaType.CONTENT_ERROR;
            content = context.getString(R.string.member_uws_error_net_load_error);
        }
        showState(type,content);
    }

    public void showState(AnimaType type, String content){
        // Every state, OK included, marks loading as finished, so hide also ends a showLoading.
        setFinishTag(Boolean.TRUE);
        if (type == AnimaType.OK) {
            // OK hides the whole view and returns before any text, button or animation is touched.
            setClickable(false);
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        loadingFrame.setVisibility(View.GONE);
        //无网络
        if(!NetInfoHelper.isNetworkConnected(context)){
            UCLogUtil.info("UwsLoadingErrorView", "net no connect");
            operateText.setText(R.string.member_uws_error_net_no_connect);
            settingButton.setVisibility(View.VISIBLE);
            settingButton.setText(R.string.member_uws_error_net_btn_reflash);
            // The listener is captured at this point. A later setOnClickListener or
            // clearClickListener does not change this button until showState runs again.
            settingButton.setOnClickListener(clickListener);
            updateAnimation(AnimaType.ERROR_NET);
            return;
        }
        updateAnimation(type);
        switch (type) {
            case ERROR_NET:
                settingButton.setVisibility(View.VISIBLE);
                if(TextUtils.isEmpty(content)){
                    operateText.setText(R.string.member_uws_error_net_connect_error);
                }else{
                    operateText.setText(content);
                }
                settingButton.setText(R.string.member_uws_error_net_btn_reflash);
                settingButton.setOnClickListener(clickListener);
                break;
            case CONTENT_NO:
                if(TextUtils.isEmpty(content)){
                    operateText.setText(R.string.member_uws_error_no_context);
                }else{
                    operateText.setText(content);
                }
                // CONTENT_NO is the only shown state without a retry button.
                settingButton.setVisibility(View.GONE);
                break;
            case CONTENT_ERROR:
            case ERROR_SYSTEM_TIME:
            // CONTENT_ERROR and ERROR_SYSTEM_TIME differ only in animation and in the text passed
            // in; both offer the retry button.
            default:
                if(TextUtils.isEmpty(content)){
                    operateText.setText(R.string.member_uws_error_net_load_error);
                }else{
                    operateText.setText(content);
                }
                settingButton.setVisibility(View.VISIBLE);
                settingButton.setText(R.string.member_uws_error_net_btn_reflash);
                settingButton.setOnClickListener(clickListener);
                break;
        }
    }

    @Override
    public void clearAnimation(){
        if(statusAnim.isAnimating()){
            statusAnim.clearAnimation();
        }
    }

    /**
     * Reads the view tag, so the tag must stay a Boolean. Any other tag type makes getFinishTag
     * throw a ClassCastException, and a null tag makes this unboxing throw.
     */
    public boolean isLoading(){
        return !getFinishTag();
    }

    /**
     * Only clears the stored field. Listeners already set on the retry button or on emptyLayout
     * stay until they are replaced.
     */
    public void clearClickListener() {
        clickListener = null;
    }

    public Boolean getFinishTag() {
        return (Boolean)getTag();
    }

    public void setCustomLoadingFragment(Fragment fragment, Fragment parentFragment) {
        // If either argument is null, custom loading is turned off and the built-in spinner stays
        // in use.
        if (fragment == null || parentFragment == null) {
            customLoading = false;
            UCLogUtil.warn("UwsLoadingErrorView", "setCustomLoadingFragment false");
            return;
        }

        FragmentTransaction transaction =
                parentFragment.getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.uws_loading_frame_container, fragment);
        // Places the fragment in uws_loading_frame_container through the parent's child fragment
        // manager. commitAllowingStateLoss lets this run even after the parent's state has been
        // saved, but then the change may not be restored with that state.
        transaction.commitAllowingStateLoss();
        customLoading = true;
    }

    public void showLoading() {
        // Ignored while already loading, so repeated calls do not replay the animation.
        if (isLoading()) {
            return;
        }
        setVisibility(View.VISIBLE);
        setFinishTag(Boolean.FALSE);
        setClickable(false);
        if (customLoading) {
            loadingFrame.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
        } else {
            loadingFrame.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            // The animation plays only on OS version code 23 and up, matching initViews, which
            // shows the progress bar instead below that version.
            if (isAndroidMOrLater()) {
                loadingAnim.playAnimation();
            }
        }
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        this.clickListener = l;
        emptyLayout.setOnClickListener(l);
    }

}

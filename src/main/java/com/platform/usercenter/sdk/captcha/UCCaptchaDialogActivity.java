/*
 * Swaps the base activity's full-screen layout for a dialog-styled layout that has its own cancel
 * control and a container for the captcha page. The base onCreate calls loadCaptcha once its
 * extras check passes. initData must run first, because it turns the intent's dp size into the
 * pixel height passed to UCVerifyCaptcha. Verify callbacks go straight to the base class's result
 * methods, which report the result and finish.
 */
package com.platform.usercenter.sdk.captcha;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.platform.usercenter.sdk.captcha.CaptchaPageResponse.DialogSize;

/**
 * 弹窗模式的验证页面容器，不可被外部直接使用
 */
@Deprecated
public class UCCaptchaDialogActivity extends UCCaptchaVerifyActivity implements UCVerifyCaptcha.UCCaptchaVerifyLisenter {

    private static final String SAVEINSTANCE_DIALOGSIZE = "SAVEINSTANCE_DIALOGSIZE";
    //弹窗页面的尺寸，单位是dp
    private DialogSize dialogSize;

    @Override
    protected void loadCaptcha(String html) {
        //加载弹窗模式的总布局
        setContentView(R.layout.widget_uc_captcha_dialog_layout);
        initData();
        //给二级布局设置取消点击事件
        findViewById(R.id.tv_dialog_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        RelativeLayout webContainer = findViewById(R.id.web_container);
        //加载验证页面
        webContainer.addView(UCVerifyCaptcha.getInstance().createCaptchaView(this, html, dialogSize.height, this));
    }

    @Override
    public void onVerifySuccess(String result) {
        verifySucceeded(result);
    }

    @Override
    public void onVerifyFail() {
        verifyFailed();
    }

    /**
     * Converts each dp side to pixels, or uses a default when a side is missing or not positive:
     * height from captcha_dialog_height_default, width from the screen width. E.g. height 300 dp
     * at density 3.0 gives 900 px, and the int cast drops any fraction.
     */
    private void initData() {
        dialogSize = getIntent().getParcelableExtra("EXTRA_CAPTCHA_DIALOG_SIZE");
        if (dialogSize == null) {
            dialogSize = new DialogSize();
        }
        //对尺寸设置默认值
        if (dialogSize.height <= 0) {
            //默认高度取资源中的像素值
            dialogSize.height = getResources().getDimensionPixelOffset(R.dimen.captcha_dialog_height_default);
        } else {
            dialogSize.height = (int) (dialogSize.height * getResources().getDisplayMetrics().density);
        }
        if (dialogSize.width <= 0) {
            dialogSize.width = getResources().getDisplayMetrics().widthPixels;
        } else {
            dialogSize.width = (int) (dialogSize.width * getResources().getDisplayMetrics().density);
        }
    }

    /**
     * Android calls this after onStart, so initData has already sized the page; the value restored
     * here is the pixel size saved below, not dp.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState == null) {
            return;
        }
        dialogSize = savedInstanceState.getParcelable(SAVEINSTANCE_DIALOGSIZE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putParcelable(SAVEINSTANCE_DIALOGSIZE, dialogSize);
        }
        super.onSaveInstanceState(outState);
    }
}

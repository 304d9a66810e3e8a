/*
 * Hosts the captcha page and reports its outcome to the calling app through a Messenger taken from
 * the intent. onCreate checks the messenger and html extras, installs back-key handling and,
 * optionally, home-key handling, then calls loadCaptcha, which subclasses override to change the
 * layout. Success, check failure, cancel and bad parameters each build a UCCaptchaVerifyResult and
 * pass it to finishWithResult. That method sends the result as message 111 and finishes the
 * activity.
 */
package com.platform.usercenter.sdk.captcha;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.garberex.appcompat.theme.COUIThemeOverlay;

/**
 * 验证页面的容器
 */
public class UCCaptchaVerifyActivity extends AppCompatActivity implements HomeKeyDispacherHelper.HomeKeyDispatcherListener {

    /**
     * 跟app通信的消息管道
     */
    private Messenger messenger;

    /*
     * home键的监听器
     * */
    private HomeKeyDispacherHelper homeKeyHelper;

    /**
     * 加载验证页面
     */
    protected void loadCaptcha(String html) {
        //全屏模式下根布局是这个容器，内部添加验证页面
        RelativeLayout container = new RelativeLayout(this);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //加载验证页面
        View captchaPage = UCVerifyCaptcha.getInstance().createCaptchaView(this, html, 1920, new UCVerifyCaptcha.UCCaptchaVerifyLisenter() {
            @Override
            public void onVerifySuccess(String result) {
                //验证成功
                verifySucceeded(result);
            }

            @Override
            public void onVerifyFail() {
                //验证失败
                verifyFailed();
            }
        });
        container.addView(captchaPage);
        container.setFitsSystemWindows(true);
        setContentView(container);
    }

    /**
     * 验证页面主动或被动取消
     */
    protected void cancel() {
        UCVerifyCaptcha.UCCaptchaVerifyResult result = new UCVerifyCaptcha.UCCaptchaVerifyResult();
        result.success = false;
        result.failReason = "CAPTCHA_VERIFY_FAIL_REASON_CANCLE";
        finishWithResult(result);
    }

    /**
     * 验证接口返回错误信息
     */
    protected void verifyFailed() {
        UCVerifyCaptcha.UCCaptchaVerifyResult result = new UCVerifyCaptcha.UCCaptchaVerifyResult();
        result.success = false;
        result.failReason = "CAPTCHA_VERIFY_FAIL_REASON_CHECK_ERROR";
        finishWithResult(result);
    }

    /**
     * 结束页面并返回验证结果
     */
    protected void finishWithResult(UCVerifyCaptcha.UCCaptchaVerifyResult result) {
        // The result travels as msg.obj with what set to 111. With no messenger, or when sending
        // throws RemoteException, nothing arrives, but the activity still finishes.
        Message msg = Message.obtain();
        msg.what = 111;
        msg.obj = result;
        try {
            if (messenger != null) {
                messenger.send(msg);
            }
        } catch (RemoteException e) {
            Log.e("UCCaptchaVerifyActivity", "catch exception:" + e.toString());
        }
        finish();
    }

    /**
     * 验证成功并拿到勾连token，将token返回使用方
     */
    protected void verifySucceeded(String token) {
        UCVerifyCaptcha.UCCaptchaVerifyResult result = new UCVerifyCaptcha.UCCaptchaVerifyResult();
        result.success = true;
        result.token = token;
        finishWithResult(result);
    }


    /**
     * Extra system UI visibility bit that onCreate ORs onto the decor view's current flags.
     */
    public static final int SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT = 0x00000010;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        COUIThemeOverlay.h().a(this);
        Window window = getWindow();
        View decorView = window.getDecorView();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT);

        try {
            //拿到数据
            Intent intent = getIntent();
            // homeKeyHelper exists only when this extra is true; otherwise onStart and onStop skip
            // registration.
            boolean homeKey2Finish = intent.getBooleanExtra("EXTRA_CAPTCHA_HOMEKEY_2_FINISH", false);
            //按了home要不要关闭
            if (homeKey2Finish) {
                homeKeyHelper = new HomeKeyDispacherHelper(this);
            }
            messenger = intent.getParcelableExtra("EXTRA_CALLBACK_MESSENGER");
            String html = intent.getStringExtra("EXTRA_CAPTCHA_HTML");
            // A null messenger still goes through finishWithResult, which then sends nothing.
            // Empty html reports a parameter error.
            if (messenger == null || TextUtils.isEmpty(html)) {
                //检查参数
                UCVerifyCaptcha.UCCaptchaVerifyResult result = new UCVerifyCaptcha.UCCaptchaVerifyResult();
                result.success = false;
                result.failReason = "CAPTCHA_VERIFY_FAIL_REASON_PARAM_ERROR";
                finishWithResult(result);
                return;
            }
            //监听返回键
            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    cancel();
                }
            });
            //加载验证页面(子类可重写，加载不同的布局)
            loadCaptcha(html);
            return;
        } catch (Exception e) {
            Log.e("UCCaptchaVerifyActivity", "catch exception:" + e.toString());
            UCVerifyCaptcha.UCCaptchaVerifyResult result = new UCVerifyCaptcha.UCCaptchaVerifyResult();
            result.success = false;
            result.failReason = "CAPTCHA_VERIFY_FAIL_REASON_PARAM_ERROR";
            finishWithResult(result);
        }
    }

    @Override
    protected void onDestroy() {
        UCVerifyCaptcha.release();
        // With the messenger cleared, any later finishWithResult sends nothing.
        messenger = null;
        super.onDestroy();
    }

    @Override
    public void onHomeKeyPress() {
        cancel();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's home arrow reports a cancel, and the item still goes to super.
        if (itemId == android.R.id.home) {
            cancel();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so home presses are handled only while the
        // activity is started.
        if (homeKeyHelper != null) {
            homeKeyHelper.register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (homeKeyHelper != null) {
            homeKeyHelper.unregister(this);
        }
    }
}

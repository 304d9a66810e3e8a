/*
 * Shows the captcha page inside an alert-style dialog fragment on top of the verify activity.
 * loadCaptcha copies the intent's html, dp size, button label, storage flag and navigation-bar
 * flag into the fragment's arguments. The fragment reads these back in onCreate and converts the
 * size to pixels, builds the web view in onCreateDialog, and styles the window in onStart. Verify
 * results, the dialog's button and cancels all go back through the host activity, which reports
 * the result and finishes.
 */
package com.platform.usercenter.sdk.captcha;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.garberex.appcompat.dialog.COUIAlertDialogBuilder;
import com.platform.usercenter.sdk.captcha.CaptchaPageResponse.DialogSize;

public class UCCaptchaDialogActivity3 extends UCCaptchaVerifyActivity implements UCVerifyCaptcha.UCCaptchaVerifyLisenter {

    public static String TAG = UCCaptchaDialogActivity3.class.getName();

    @Override
    protected void loadCaptcha(String html) {
        CaptchaDialog newDialog = null;

        // Each extra becomes a fragment argument so the fragment keeps its own copy across
        // recreation; the size is still in dp.
        String actionName = getIntent().getStringExtra("action_name");
        boolean defaultToDeviceProtectedStorage = getIntent().getBooleanExtra("key_defaultToDeviceProtectedStorage", false);
        newDialog = CaptchaDialog.newInstance(html, getIntent().getParcelableExtra("EXTRA_CAPTCHA_DIALOG_SIZE"), actionName, defaultToDeviceProtectedStorage, getIntent().getBooleanExtra("key_need_hide_navigation_bar", false));
        // The fragment is built either way, but it is shown only while the activity is not
        // finishing.
        if (isFinishing()) {
            return;
        }

        newDialog.show(getSupportFragmentManager(), "captcha");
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
     * activity is set in onAttach and serves as the listener for verify results and as the target
     * for cancels.
     */
    public static class CaptchaDialog extends DialogFragment {
        private DialogSize dialogSize;
        private UCCaptchaDialogActivity3 activity;
        private String html;
        private boolean hideNavigationBar;

        public CaptchaDialog() {
            if (UCCaptchaConstants.debug) {
                Log.i(TAG, "CaptchaDialog");
            }
        }

        /**
         * The single button cancels verification whatever its text. The text falls back to
         * uc_captcha_cancel when actionName is null or empty, e.g. "" shows the cancel text.
         */
        private Dialog createDialog(View conentView, String actionName) {
            String strCancel = getString(R.string.uc_captcha_cancel);
            String strActionName = TextUtils.isEmpty(actionName) ? strCancel : actionName;
            Dialog dialog = new COUIAlertDialogBuilder(activity)
                    .setPositiveButton(strActionName, (dialogInterface, which) -> onPositiveClick(dialogInterface, which)).
                            setTitle(R.string.uc_captcha_title).setCancelable(false)
                    .setView(conentView).create();
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }

        public static CaptchaDialog newInstance(String html, DialogSize dialogSize, String message, boolean encryptedStorage, boolean needHideNavigationBar) {
            CaptchaDialog dialog = new CaptchaDialog();
            Bundle args = new Bundle();
            args.putString("EXTRA_CAPTCHA_HTML", html);
            args.putParcelable("EXTRA_CAPTCHA_DIALOG_SIZE", dialogSize);
            args.putString("action_name", message);
            args.putBoolean("key_defaultToDeviceProtectedStorage", encryptedStorage);
            args.putBoolean("key_need_hide_navigation_bar", needHideNavigationBar);
            dialog.setArguments(args);
            return dialog;
        }

        /**
         * ORs the immersive and hide-navigation bits into the existing flags, and sets them only
         * when that adds a bit, so an already immersive window is left alone.
         */
        private void applyFullScreenFlags(Window window) {
            View decorView = window.getDecorView();
            int uiVisibility = decorView.getSystemUiVisibility();
            int flags = uiVisibility |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            if (uiVisibility != flags) {
                decorView.setSystemUiVisibility(flags);
            }
        }

        /**
         * cancel() reports a cancel and finishes the host. isAdded guards requireActivity, which
         * throws once the fragment is detached.
         */
        private void onPositiveClick(DialogInterface dialogInterface, int which) {
            if (activity != null) {
                activity.cancel();
            }
            if (isAdded()) {
                requireActivity().finish();
            }
            dialogInterface.dismiss();
        }

        /**
         * Fails with IllegalAccessError unless the host implements the verify listener; the cast
         * also requires the host to be UCCaptchaDialogActivity3 itself.
         */
        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            if (!(context instanceof UCVerifyCaptcha.UCCaptchaVerifyLisenter)) {
                throw new IllegalAccessError("activity must implements UCVerifyCaptcha.UCCaptchaVerifyListenter");
            } else {
                this.activity = (UCCaptchaDialogActivity3) context;
            }
        }

        /**
         * Any cancel of the dialog reports a cancel result through the host, the same as the
         * button.
         */
        @Override
        public void onCancel(DialogInterface dialog) {
            super.onCancel(dialog);
            if (this.activity != null) {
                this.activity.cancel();
            }

        }

        /**
         * Converted values go into a fresh DialogSize, leaving the argument's dp numbers
         * untouched. Non-positive sides get defaults: height from captcha_dialog_height_default,
         * width from the screen width. Otherwise each side is dp times density, e.g. 320 dp at
         * density 2.75 gives 880 px.
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            this.html = this.requireArguments().getString("EXTRA_CAPTCHA_HTML");
            DialogSize size = this.requireArguments().getParcelable("EXTRA_CAPTCHA_DIALOG_SIZE");
            this.hideNavigationBar = this.requireArguments().getBoolean("key_need_hide_navigation_bar", false);
            this.dialogSize = new DialogSize();
            if (size != null) {
                this.dialogSize.height = size.height;
                this.dialogSize.width = size.width;
            }
            if (this.dialogSize.height <= 0) {
                this.dialogSize.height = this.getResources().getDimensionPixelOffset(R.dimen.captcha_dialog_height_default);
            } else {
                this.dialogSize.height = (int) (this.dialogSize.height * this.getResources().getDisplayMetrics().density);
            }

            if (this.dialogSize.width <= 0) {
                this.dialogSize.width = this.getResources().getDisplayMetrics().widthPixels;
            } else {
                this.dialogSize.width = (int) (this.dialogSize.width * this.getResources().getDisplayMetrics().density);
            }

        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            boolean isEncryptedStorage = false;
            String actionName = "";
            Bundle args = this.getArguments();
            if (args != null) {
                actionName = this.requireArguments().getString("action_name", "");
                isEncryptedStorage = this.requireArguments().getBoolean("key_defaultToDeviceProtectedStorage", false);
            }

            int layoutId = R.layout.uc_captcha_dialog_content;
            View contentView = this.requireActivity().getLayoutInflater().inflate(layoutId, null, false);
            RelativeLayout webContainer = contentView.findViewById(R.id.web_container);
            // Relies on onCreate having filled html and the pixel height. The activity from
            // onAttach receives the verify result.
            webContainer.addView(UCVerifyCaptcha.getInstance().createDialogCaptchaView(this.getActivity(), this.html, this.dialogSize.height, this.activity, isEncryptedStorage));
            LifecycleEventObserver observer = new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    // When the host activity is destroyed, the captcha view is removed from its
                    // container.
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        webContainer.removeAllViews();
                    }

                }
            };
            this.getActivity().getLifecycle().addObserver(observer);
            return this.createDialog(contentView, actionName);
        }

        /**
         * The dialog's window exists only after super.onStart. Here the content view loses any
         * click listener, and the navigation bar is hidden when the argument asks for it.
         */
        @Override
        public void onStart() {
            super.onStart();
            Dialog dialog = this.getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    ViewGroup container = window.findViewById(android.R.id.content);
                    if (container != null) {
                        container.setOnClickListener(null);
                    }

                    if (this.hideNavigationBar) {
                        this.applyFullScreenFlags(window);
                    }
                }
            }

        }
    }
}

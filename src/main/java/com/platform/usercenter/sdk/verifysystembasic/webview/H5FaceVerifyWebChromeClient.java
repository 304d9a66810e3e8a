/*
 * WebView chrome client for the face-verification page. It intercepts camera permission requests
 * and file-chooser requests from pages that WBH5FaceVerifySDK recognises, and stores the request
 * or callback in fields. It then asks the fragment to check the camera. enterTrtcFaceVerify and
 * enterOldFaceVerify act on that stored state, either granting the permission or starting the SDK
 * flow. Other permission requests are denied, and other file choosers go to the parent client.
 */
package com.platform.usercenter.sdk.verifysystembasic.webview;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.platform.usercenter.sdk.verifysystembasic.ui.webview.VerifySysBasicWebExtFragment;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.uws.view.UwsWebExtFragment;
import com.platform.usercenter.uws.view.web_client.UwsWebViewChromeClient;

/**
 * h5 刷脸页面专用chrome类
 *
 */
public class H5FaceVerifyWebChromeClient extends UwsWebViewChromeClient {
    private PermissionRequest permissionRequest; // 腾讯 h5 刷脸的请求权限

    private ValueCallback fileCallback; // 文件选择的返回值

    private ValueCallback faceCallback; // 旧版 h5 刷脸的返回值

    private String faceParam; // 旧版 h5 刷脸的参数

    private WebView webView;
    private WebChromeClient.FileChooserParams fileChooserParams;

    private VerifySysBasicWebExtFragment verifyFragment;


    public H5FaceVerifyWebChromeClient(UwsWebExtFragment fragment) {
        super(fragment);
        // The cast throws ClassCastException unless the fragment passed in is a
        // VerifySysBasicWebExtFragment.
        verifyFragment = ((VerifySysBasicWebExtFragment) fragment);
    }

    /**
     * 腾讯h5刷脸-进入旧版刷脸
     */
    public boolean enterOldFaceVerify(boolean isH5FaceLivingDetect) {
        UCLogUtil.log("H5FaceWebChromeClient", "enterOldFaceVerify");

        // true starts the SDK face flow with faceCallback and faceParam. false starts the
        // file-chooser flow with the webView, callback and params saved by onShowFileChooser. The
        // method returns true only when the SDK call reports success.
        if (isH5FaceLivingDetect) {
            // requireActivity() throws IllegalStateException if the fragment is not attached to an
            // activity.
            if (WBH5FaceVerifySDK.getInstance().startFaceVerify(faceCallback, faceParam, verifyFragment.requireActivity())) {
                return true;
            }
        } else {
            boolean ret = WBH5FaceVerifySDK.getInstance().startFileChooserVerify(webView, fileCallback, verifyFragment.requireActivity(), fileChooserParams);
            if (ret) return true;
        }
        return false;
    }

    /**
     * 腾讯h5刷脸-进入新刷脸
     */
    public void enterTrtcFaceVerify() {
        UCLogUtil.log("H5FaceWebChromeClient", "enterTrtcFaceVerify");
        // There are three outcomes. A request from a recognised origin has all its requested
        // resources granted. An unrecognised origin is only logged. No stored request makes the
        // page go back if it can. A stored request with a null origin matches no branch and does
        // nothing.
        if (permissionRequest != null && permissionRequest.getOrigin() != null) {
            UCLogUtil.log("H5FaceWebChromeClient", "enterTrtcFaceVerify getOrigin()!=null");
            if (WBH5FaceVerifySDK.getInstance().isFaceVerifyOrigin(permissionRequest.getOrigin().toString())) {  // 腾讯 h5 刷脸
                // 自动授权摄像头
                UCLogUtil.log("H5FaceWebChromeClient", "enterTrtcFaceVerify 授权成功");
                permissionRequest.grant(permissionRequest.getResources());
                permissionRequest.getOrigin();
            } else {
                UCLogUtil.log("H5FaceWebChromeClient", "enterTrtcFaceVerify 授权成识别");
            }
        } else if (permissionRequest == null) {
            UCLogUtil.log("H5FaceWebChromeClient", "enterTrtcFaceVerify request==null");
            // 没有权限请求时返回上一页
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            }
        }
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        // 直接确认
        result.confirm();
        // Returning true after confirm() tells WebView the dialog is handled, so no default dialog
        // appears and every page confirm succeeds.
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {

        return super.onJsPrompt(view, url, message, defaultValue, result);
    }


    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // A recognised request is stored for enterTrtcFaceVerify before the camera check starts. A
        // null request, or one with a null origin, is neither granted nor denied here.
        if (request != null && request.getOrigin() != null) {
            if (WBH5FaceVerifySDK.getInstance().isFaceVerifyOrigin(request.getOrigin().toString())) {  // 腾讯 h5 刷脸
                // 自动授权摄像头
                UCLogUtil.log("H5FaceWebChromeClient", "onPermissionRequest 发起腾讯 h5 刷脸的相机授权");
                permissionRequest = request;
                if (verifyFragment != null) {
                    verifyFragment.checkCameraAndStart(true, false);
                }
            } else {
                request.deny();
            }
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        String acceptType;
        // The first accept type is computed only for the log line and does not affect which branch
        // runs.
        if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
            acceptType = fileChooserParams.getAcceptTypes()[0];
            UCLogUtil.log("H5FaceWebChromeClient", "onShowFileChooser-------acceptType=" + acceptType);
        } else {
            acceptType = null;
            UCLogUtil.log("H5FaceWebChromeClient", "onShowFileChooser-------acceptType=" + acceptType);
        }
        //腾讯h5页面
        if (WBH5FaceVerifySDK.getInstance().isFaceVerifyChooser(webView, fileChooserParams, null)) {
            this.webView = webView;
            this.fileCallback = filePathCallback;
            this.fileChooserParams = fileChooserParams;
            WBH5FaceVerifySDK.getInstance().setFileChooserCallback(filePathCallback);
            if (verifyFragment != null) {
                verifyFragment.checkCameraAndStart(false, false);
            }
            return true;
        }
        // Returns true for the face-verify chooser, which tells WebView this client takes charge of
        // filePathCallback; other choosers go to the parent client.
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }
}

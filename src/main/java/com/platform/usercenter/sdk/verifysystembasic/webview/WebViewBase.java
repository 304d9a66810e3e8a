package com.platform.usercenter.sdk.verifysystembasic.webview;

/**
 * WebViewBase抽象类
 *
 */
public abstract class WebViewBase {
}

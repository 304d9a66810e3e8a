package com.platform.usercenter.sdk.verifysystembasic.webview.interceptors;

import com.heytap.webpro.jsbridge.interceptor.impl.PermissionInterceptor;

/**
 * The permission bridge call of the verification pages: checks and requests runtime permissions for the page.
 */
public class VerifyPermissionInterceptor extends PermissionInterceptor {
}

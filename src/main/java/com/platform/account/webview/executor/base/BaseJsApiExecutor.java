package com.platform.account.webview.executor.base;

/**
 * Base of the account web page's JS-API executors: the WebPro executor base, under the account
 * SDK's own name.
 */
public abstract class BaseJsApiExecutor extends com.heytap.webpro.jsapi.BaseJsApiExecutor {
}

package com.platform.usercenter.bizuws.utils;

/**
 * @Description webview 相关的工具类定位
 */
public class BizUwsWebViewHelper {
}

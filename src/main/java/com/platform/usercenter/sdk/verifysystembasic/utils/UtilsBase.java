package com.platform.usercenter.sdk.verifysystembasic.utils;

/**
 * UtilsBase抽象类
 */
public abstract class UtilsBase {
}

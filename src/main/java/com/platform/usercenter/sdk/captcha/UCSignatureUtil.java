/*
 * Declares a public class with no fields or methods.
 */
package com.platform.usercenter.sdk.captcha;

public class UCSignatureUtil {
}

/*
 * Holds a process-wide switch that CaptchaDialog checks before writing debug logs.
 */
package com.platform.usercenter.sdk.captcha;

public class UCCaptchaConstants {
    public static boolean debug;
}

/*
 * Mutable options holder in which remark starts empty and enabled starts false.
 */
package com.platform.usercenter.sdk.verifysystembasic.data;

public class VerifyBusinessExtraParams {
    public String remark = "";
    public Boolean enabled = Boolean.FALSE;
    public boolean defaultToDeviceProtectedStorage;
}

/*
 * Defines the request and response of the complete-info call. Request signs itself in its
 * constructor from its own field values through UCSignHelper. Result carries either a completion
 * page URL or an existing-completion code, and its ErrorData can hold captcha HTML.
 */
package com.platform.usercenter.sdk.verifysystembasic.data.request;

import com.platform.usercenter.basic.annotation.Keep;
import com.platform.usercenter.basic.annotation.NoSign;
import com.platform.usercenter.sdk.verifysystembasic.utils.SignatureUtil;
import com.platform.usercenter.tools.algorithm.MD5Util;
import com.platform.usercenter.tools.algorithm.UCSignHelper;

/** Completing missing account details before verification. */
public class VerifyCompleteBean {

    /** Signed as GetCaptchaHtml.Request is signed. */
    @Keep
    public static class Request {
        /**
         * appKey is final and set at declaration, so every Request sends the same key.
         */
        private final String appKey = "YOUR_APP_KEY";
        private final String mk;
        private final String ms;
        private final String appId;
        private final String businessId;
        private final String deviceId;
        private final String userToken;
        private final String processToken;
        private final String captchaCode;
        private final String checkEnvStr;
        private final long timestamp;
        @NoSign
        private String sign;

        public Request(String mk, String ms, String appId, String businessId, String deviceId, String userToken,
                       String processToken, String captchaCode, String checkEnvStr) {
            this.mk = mk;
            this.ms = ms;
            this.appId = appId;
            this.businessId = businessId;
            this.deviceId = deviceId;
            this.userToken = userToken;
            this.processToken = processToken;
            this.captchaCode = captchaCode;
            this.checkEnvStr = checkEnvStr;
            // Every field is assigned before the sign line because the signing step receives this
            // whole object. The sign field itself is marked @NoSign.
            this.timestamp = System.currentTimeMillis();
            // The sign is the MD5 of SignatureUtil's signature over the content string. All the
            // signed fields are final, so the sign stays matched to the values that are sent.
            this.sign = MD5Util.md5(SignatureUtil.instance.sign(UCSignHelper.getSignContent(this)));
        }

        public String getSign() {
            return sign;
        }
    }

    /** The completion page (verificationUrl); completeExistCode is set when nothing is missing. */
    @Keep
    public static class Result {
        public String verificationUrl;
        public String completeExistCode;
        public ErrorData errorData;

        public String getVerificationUrl() { return verificationUrl; }
        public String getCompleteExistCode() { return completeExistCode; }
        public ErrorData getErrorData() { return errorData; }
        public void setErrorData(ErrorData errorData) { this.errorData = errorData; }
    }

    @Keep
    public static class ErrorData {
        public String captchaHtml;

        public String getCaptchaHtml() { return captchaHtml; }
    }
}

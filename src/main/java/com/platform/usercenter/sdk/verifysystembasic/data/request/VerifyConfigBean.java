/*
 * Defines the request and response of the client-config call. Request gathers the business keys,
 * account tokens, device ID, captcha code and environment-check string, records the current time
 * and signs everything once in its constructor. Result returns either the verification page or a
 * ticket, together with the face-provider type.
 */
package com.platform.usercenter.sdk.verifysystembasic.data.request;

import com.platform.usercenter.basic.annotation.Keep;
import com.platform.usercenter.basic.annotation.NoSign;
import com.platform.usercenter.sdk.verifysystembasic.utils.SignatureUtil;
import com.platform.usercenter.tools.algorithm.MD5Util;
import com.platform.usercenter.tools.algorithm.UCSignHelper;

/** Verification set-up: which checks the business needs and the page that runs them. */
public class VerifyConfigBean {

    /** Signed as GetCaptchaHtml.Request is signed. */
    @Keep
    public static class Request {
        private final String appKey = "YOUR_APP_KEY";
        private final String mk;
        private final String ms;
        private final String appId;
        private final String ssoId;
        private final String businessId;
        private final String deviceId;
        private final String userToken;
        private final String processToken;
        private final String captchaCode;
        private final String checkEnvStr;
        /**
         * supportTicket and isLockScreenClear are Boolean wrappers, so unlike a primitive boolean
         * they can be passed as null.
         */
        private final Boolean supportTicket;
        private final Boolean isLockScreenClear;
        private final String validateSdkVersion;
        private final long timestamp;
        @NoSign
        private String sign;

        public Request(String mk, String ms, String appId, String ssoId, String businessId, String deviceId,
                       String userToken, String processToken, String captchaCode, String checkEnvStr,
                       Boolean supportTicket, Boolean isLockScreenClear, String validateSdkVersion) {
            this.mk = mk;
            this.ms = ms;
            this.appId = appId;
            this.ssoId = ssoId;
            this.businessId = businessId;
            this.deviceId = deviceId;
            this.userToken = userToken;
            this.processToken = processToken;
            this.captchaCode = captchaCode;
            this.checkEnvStr = checkEnvStr;
            this.supportTicket = supportTicket;
            this.isLockScreenClear = isLockScreenClear;
            this.validateSdkVersion = validateSdkVersion;
            // Milliseconds since the epoch, taken once here. The timestamp therefore marks when
            // the request was built, not when it was sent: a request built and sent 5 s later
            // still carries the earlier value.
            this.timestamp = System.currentTimeMillis();
            // Computed last, after every other field has its value, because the signing step
            // receives the whole object. The fields are final, so the sign cannot fall out of step
            // with them.
            this.sign = MD5Util.md5(SignatureUtil.instance.sign(UCSignHelper.getSignContent(this)));
        }

        public String getSign() {
            return sign;
        }
    }

    /** The page to open (verificationUrl), or the ticket when no check is needed. */
    @Keep
    public static class Result {
        public String verificationUrl;
        public String ticketNo;
        public String faceProviderType;
        public ErrorData errorData;

        public String getVerificationUrl() { return verificationUrl; }
        public String getTicketNo() { return ticketNo; }
        public String getFaceProviderType() { return faceProviderType; }
        public ErrorData getErrorData() { return errorData; }
        public void setErrorData(ErrorData errorData) { this.errorData = errorData; }
    }

    /** Error detail: the captcha page to show when the server asks for one. */
    @Keep
    public static class ErrorData {
        public String captchaHtml;

        public String getCaptchaHtml() { return captchaHtml; }
    }
}

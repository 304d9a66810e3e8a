/*
 * Defines the request and the response for loading captcha HTML within a process identified by a
 * token. Request signs itself in its constructor from its own field values. Result returns the
 * HTML together with the token for the next step.
 */
package com.platform.usercenter.sdk.verifysystembasic.data.request;

import com.platform.usercenter.basic.annotation.Keep;
import com.platform.usercenter.basic.annotation.NoSign;
import com.platform.usercenter.sdk.verifysystembasic.utils.SignatureUtil;
import com.platform.usercenter.tools.algorithm.MD5Util;
import com.platform.usercenter.tools.algorithm.UCSignHelper;

public class GetCaptchaHtml {

    @Keep
    public static class Request {
        private final String appKey = "YOUR_APP_KEY";
        private final String processToken;
        @NoSign
        private String sign;
        private final long timestamp;

        /**
         * Signing happens after processToken and timestamp are assigned, because the signed
         * content is read from this object. The timestamp is the construction time in
         * milliseconds.
         */
        public Request(String processToken) {
            this.processToken = processToken;
            this.timestamp = System.currentTimeMillis();
            this.sign = MD5Util.md5(SignatureUtil.instance.sign(UCSignHelper.getSignContent(this)));
        }

        public String getProcessToken() {
            return this.processToken;
        }

        public String getSign() {
            return this.sign;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        /**
         * Replacing the sign does not recompute it from the other fields.
         */
        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getAppKey() {
            return this.appKey;
        }
    }

    @Keep
    public static class Result {
        private String captchaHtml;
        private String nextProcessToken;

        public String getCaptchaHtml() {
            return this.captchaHtml;
        }

        public String getNextProcessToken() {
            return this.nextProcessToken;
        }

        public void setCaptchaHtml(String captchaHtml) {
            this.captchaHtml = captchaHtml;
        }

        public void setNextProcessToken(String nextProcessToken) {
            this.nextProcessToken = nextProcessToken;
        }
    }
}

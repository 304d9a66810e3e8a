/*
 * Defines the request body and the response shape for fetching a business URL. GetUrlParam signs
 * itself when it is built, and GetUrlResult is filled from the response and read through its
 * getters.
 */
package com.platform.usercenter.sdk.verifysystembasic.data.request;

import com.platform.usercenter.basic.annotation.Keep;
import com.platform.usercenter.basic.annotation.NoSign;
import com.platform.usercenter.sdk.verifysystembasic.utils.SignatureUtil;
import com.platform.usercenter.tools.algorithm.MD5Util;
import com.platform.usercenter.tools.algorithm.UCSignHelper;

public class GetBusinessUrlProtocol {

    @Keep
    public static class GetUrlParam {
        private final String bizk = "YOUR_APP_KEY";
        private final String businessType;
        @NoSign
        private String sign;
        private final long timestamp;
        private final String userToken;

        /**
         * The sign is computed last, after the token, type and timestamp are set, because
         * UCSignHelper builds the signed content from this object's fields. Computing it earlier
         * would sign a zero timestamp and null strings. The stored sign is the MD5 hash of
         * SignatureUtil's output.
         */
        public GetUrlParam(String userToken, String businessType) {
            this.userToken = userToken;
            this.businessType = businessType;
            this.timestamp = System.currentTimeMillis();
            this.sign = MD5Util.md5(SignatureUtil.instance.sign(UCSignHelper.getSignContent(this)));
        }
    }

    @Keep
    public static class GetUrlResult {
        private String requestUrl;
        private String type;

        public String getRequestUrl() {
            return this.requestUrl;
        }

        public String getType() {
            return this.type;
        }

        public void setRequestUrl(String requestUrl) {
            this.requestUrl = requestUrl;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}

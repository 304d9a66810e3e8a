/*
 * Builds the body of the country-list call. It holds only the fixed app key and a timestamp taken
 * at construction, signed once in the constructor with the same MD5-over-signature scheme as the
 * other verification requests.
 */
package com.platform.usercenter.sdk.verifysystembasic.data.request;

import com.platform.usercenter.basic.annotation.Keep;
import com.platform.usercenter.basic.annotation.NoSign;
import com.platform.usercenter.sdk.verifysystembasic.utils.SignatureUtil;
import com.platform.usercenter.tools.algorithm.MD5Util;
import com.platform.usercenter.tools.algorithm.UCSignHelper;

/** Request of the country list with calling codes. */
public class VerifyGetCountryBean {
    @Keep
    public static class Request {
        private final String appKey = "YOUR_APP_KEY";
        private final long timestamp;
        @NoSign
        private String sign;

        public Request() {
            this.timestamp = System.currentTimeMillis();
            // Runs after the timestamp is assigned because the signing step reads this object.
            this.sign = MD5Util.md5(SignatureUtil.instance.sign(UCSignHelper.getSignContent(this)));
        }

        public String getSign() {
            return sign;
        }
    }
}

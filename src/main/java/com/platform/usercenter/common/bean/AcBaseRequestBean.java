/*
 * Base for request beans that sign themselves: signMethod builds sign content from the bean, adds
 * key suffixes, and stores the hex digest in sign. The timestamp is fixed when the bean is
 * created, so signing the same bean twice uses the same timestamp.
 */
package com.platform.usercenter.common.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.platform.usercenter.common.util.AcMD5Util;
import com.platform.usercenter.common.util.AcNoSign;
import com.platform.usercenter.common.util.AcSignHelper;

@Keep
public class AcBaseRequestBean {
    /**
     * 加密密钥的后缀。
     */
    @AcNoSign
    private static final String BIZK_SECRET = "";

    @AcNoSign
    private static final String ADD = "";

    /**
     * 添加key的后缀
     */
    private String addKey(String key) {
        // The suffix is appended only when the key does not already end with it, so it is never
        // doubled; a null or empty key skips this step.
        String keyAdd = ADD;
        if (!TextUtils.isEmpty(key)) {
            if (!key.endsWith(keyAdd)) {
                key += keyAdd;
            }
        }
        return key + BIZK_SECRET;
    }

    public long timestamp = System.currentTimeMillis();

    /**
     * 签名计算结果
     */
    @AcNoSign
    public String sign;

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * 请求签名
     */
    public void signMethod() {
        // Run after every field is set; later field changes are not reflected in sign until this
        // runs again.
        sign = AcMD5Util.md5(addKey(AcSignHelper.buildSignContent(this)));
    }
}

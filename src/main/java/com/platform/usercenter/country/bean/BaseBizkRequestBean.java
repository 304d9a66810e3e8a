/*
 * Request bean that signs itself: sign builds content from the request with UCSignHelper, appends
 * the secret key and stores the MD5 digest in sign. The timestamp is fixed when the bean is
 * constructed.
 */
package com.platform.usercenter.country.bean;

import android.text.TextUtils;

import com.platform.usercenter.basic.annotation.NoSign;
import com.platform.usercenter.tools.algorithm.MD5Util;
import com.platform.usercenter.tools.algorithm.UCSignHelper;

/**
 * 网络请求基类
 *
 */
public abstract class BaseBizkRequestBean<Request extends BaseBizkRequestBean<Request>> {

    @NoSign
    private static final String ADD = "&";

    @NoSign
    private static final String BIZK_SECRET = "YOUR_BIZK_SECRET";

    @NoSign
    private static final String BIZK_KEY = "YOUR_BIZK_KEY";

    private final String bizk = BIZK_KEY;

    @NoSign
    private String sign;

    private final long timestamp = System.currentTimeMillis();


    protected BaseBizkRequestBean() {
    }

    private String appendSecret(String data) {
        // Adds a separator only when needed: a=1 becomes a=1&key=…, a=1& is not doubled, and empty
        // data yields key=… alone.
        if (!TextUtils.isEmpty(data) && !data.endsWith(ADD)) {
            data = data + ADD;
        }
        return data + "key=" + BIZK_SECRET;
    }

    public void sign(Request request) {
        String data = UCSignHelper.buildSignContent(request);
        data = appendSecret(data);
        sign = MD5Util.md5(data);
    }

}

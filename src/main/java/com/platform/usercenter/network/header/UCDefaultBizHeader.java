package com.platform.usercenter.network.header;

import android.content.Context;

/** Business part of the user-centre request headers; subclasses can name their own app key. */
public class UCDefaultBizHeader {
    public String appKey() {
        return "";
    }

    public String packageName(Context context) {
        return context == null ? "" : context.getPackageName();
    }
}

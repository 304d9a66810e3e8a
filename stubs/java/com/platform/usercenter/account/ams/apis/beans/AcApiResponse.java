// Stand-in for the account service response envelope (no public artifact).
package com.platform.usercenter.account.ams.apis.beans;

import com.platform.usercenter.account.ams.AcAccountManager;

public class AcApiResponse<T> {
    private final int code;
    private final String msg;
    private final T data;

    public AcApiResponse(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static <T> AcApiResponse<T> notSignedIn() {
        return new AcApiResponse<>(AcAccountManager.CODE_NOT_SIGNED_IN, "no account signed in", null);
    }

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public T getData() { return data; }
    public boolean isSuccess() { return code == 0 && data != null; }

    @Override
    public String toString() {
        return "AcApiResponse{code=" + code + ", msg=" + msg + "}";
    }
}

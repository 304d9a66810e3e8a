/*
 * Carries a reply's success flag, payload and error detail. The static factories build replies
 * locally, and error stores its code and message both at top level and in a nested ErrorResp.
 */
package com.platform.usercenter.basic.core.mvvm;

/** Envelope of the user centre's replies: success flag, error and data. */
public class CoreResponse<T> {
    public boolean success;
    public T data;
    public ErrorResp error;
    /**
     * success() leaves code 0, message null and error null; only error() fills them.
     */
    public int code;
    public String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public T getData() {
        return data;
    }

    public ErrorResp getError() {
        return error;
    }

    public static <T> CoreResponse<T> success(T data) {
        CoreResponse<T> r = new CoreResponse<>();
        r.success = true;
        r.data = data;
        return r;
    }

    public static <T> CoreResponse<T> error(int code, String message, T data) {
        CoreResponse<T> r = new CoreResponse<>();
        r.success = false;
        r.code = code;
        r.message = message;
        r.data = data;
        // Mirroring code and message into error lets readers that check error first, such as
        // BaseNetworkBound, find them.
        r.error = new ErrorResp();
        r.error.code = code;
        r.error.message = message;
        return r;
    }

    public static class ErrorResp {
        public int code;
        public String message;
    }
}

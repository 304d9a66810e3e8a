package com.platform.usercenter.basic.core.mvvm;

/** Envelope of the user centre's replies: success flag, error and data. */
public class CoreResponse<T> {
    public boolean success;
    public T data;
    public ErrorResp error;
    public int code;
    public String message;

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }

    public ErrorResp getError() {
        return error;
    }

    public static class ErrorResp {
        public int code;
        public String message;
    }
}

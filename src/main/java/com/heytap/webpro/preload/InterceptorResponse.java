package com.heytap.webpro.preload;

/** Why a preload interception did not serve a resource: a code and a message. */
public class InterceptorResponse {
    private final int code;
    private final String msg;

    public InterceptorResponse(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

package com.oplus.epona;

import android.os.Bundle;

/** The answer of a provider: a code (0 is success), a message and a bundle of results. */
public class Response {

    public static final int SUCCESS = 0;
    public static final int ERROR = -1;

    private final int code;
    private final String message;
    private final Bundle bundle;

    public Response(int code, String message, Bundle bundle) {
        this.code = code;
        this.message = message;
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    public static Response newResponse(Bundle bundle) {
        return new Response(SUCCESS, "", bundle);
    }

    public static Response errorResponse(String message) {
        return new Response(ERROR, message, null);
    }

    /** What a call gets when no interceptor or provider answered it. */
    public static Response defaultErrorResponse() {
        return errorResponse("no provider answered the request");
    }

    public boolean isSuccessful() {
        return code == SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Bundle getBundle() {
        return bundle;
    }

    @Override
    public String toString() {
        return "Response{code=" + code + ", message=" + message + ", bundle=" + bundle + "}";
    }
}

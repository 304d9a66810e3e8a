package com.heytap.mspsdk.ratelimit;

/** Thrown when an IPC call is refused by the rate limit (3013: too soon after the last; 3014: too many in the window). */
public class MspRateLimitExceededException extends RuntimeException {
    private final int code;

    public MspRateLimitExceededException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

package com.oplus.threadtask;

/** A task was stopped because it ran past its timeout. */
public class TimeoutException extends Exception {
    public TimeoutException(Throwable cause) {
        super(cause);
    }
}

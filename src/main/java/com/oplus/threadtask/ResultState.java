package com.oplus.threadtask;

/** How a task ended. */
public enum ResultState {
    SUCCESS,
    FAIL,
    TIMEOUT
}

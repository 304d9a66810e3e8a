package com.ixlalor.membership.sdk.exception;

/** The membership SDK was used before OPMember.initConfig (or with an incomplete config). */
public class InitException extends RuntimeException {
    public InitException(String message) {
        super(message);
    }
}

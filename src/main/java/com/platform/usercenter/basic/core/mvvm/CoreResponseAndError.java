/*
 * Reply envelope like CoreResponse but generic in its error payload: a success flag, data, and an
 * ErrorResp whose detail type E each API chooses.
 */
package com.platform.usercenter.basic.core.mvvm;

/** Envelope whose error carries typed detail (errorData) besides code and message. */
public class CoreResponseAndError<T, E> {
    public boolean success;
    public T data;
    public ErrorResp<E> error;

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }

    public ErrorResp<E> getError() {
        return error;
    }

    public static class ErrorResp<E> {
        public int code;
        public String message;
        /**
         * Extra typed detail about a failure; null unless the reply sets it.
         */
        public E errorData;

        public int getCode() { return code; }
        public String getMessage() { return message; }
        public E getErrorData() { return errorData; }
    }
}

/*
 * A checked exception with only a message; no cause is attached.
 */
package com.heytap.webpro.common.exception;

public class ParamException extends Exception {
    public ParamException(String message) {
        super(message);
    }
}

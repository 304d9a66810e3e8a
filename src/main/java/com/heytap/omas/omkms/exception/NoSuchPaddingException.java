/*
 * Checked and unrelated to javax.crypto.NoSuchPaddingException; it holds only a message.
 */
package com.heytap.omas.omkms.exception;

public class NoSuchPaddingException extends Exception {

    public NoSuchPaddingException(String message) {
        super(message);
    }
}

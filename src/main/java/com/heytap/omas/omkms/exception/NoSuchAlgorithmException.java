/*
 * A checked exception of its own, not java.security.NoSuchAlgorithmException; message only.
 */
package com.heytap.omas.omkms.exception;

public class NoSuchAlgorithmException extends Exception {

    public NoSuchAlgorithmException(String message) {
        super(message);
    }
}

/*
 * Checked; PackVerifier throws it when a pack lacks parts or its signature fails.
 */
package com.heytap.omas.omkms.exception;

public class AuthenticationException extends Exception {

    public AuthenticationException(String message) {
        super(message);
    }
}

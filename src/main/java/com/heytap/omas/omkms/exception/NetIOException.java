/*
 * Checked exception holding only a message, with no cause attached.
 */
package com.heytap.omas.omkms.exception;

public class NetIOException extends Exception {

    public NetIOException(String message) {
        super(message);
    }
}

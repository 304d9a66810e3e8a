/*
 * A checked exception holding only a message, so callers must catch or declare it.
 */
package com.heytap.webpro.common.exception;

public class NotImplementException extends Exception {
    public NotImplementException(String message) {
        super(message);
    }
}

/*
 * Defines an unchecked exception that carries only a message, passed straight to RuntimeException.
 */
package com.ixlalor.compat.exception;

public class OPRuntimeException extends RuntimeException {
    private static final long serialVersionUID = 556655665566556656L;

    public OPRuntimeException(String message) {
        super(message);
    }
}

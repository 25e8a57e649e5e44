/*
 * WSException subtype whose constructors pass message and cause straight to the parent.
 */
package com.dorrotec.sync.api.exception;

import com.dorrotec.util.api.exception.WSException;

public class DataVersionException extends WSException {

    private static final long serialVersionUID = 1L;

    public DataVersionException() {
    }

    public DataVersionException(String message, Throwable cause) {
        super(message, cause);
    }

    public DataVersionException(String message) {
        super(message);
    }

    /**
     * Keeps the cause's raw message without an AppMessages lookup; a null cause throws
     * NullPointerException.
     */
    public DataVersionException(Throwable cause) {
        super(cause.getMessage(), cause);
    }

}

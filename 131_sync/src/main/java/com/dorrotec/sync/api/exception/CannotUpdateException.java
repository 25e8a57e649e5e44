/*
 * Checked exception with four constructors; only the cause-only form looks up its message through
 * AppMessages.
 */
package com.dorrotec.sync.api.exception;

import com.dorrotec.util.api.AppMessages;

public class CannotUpdateException extends Exception {

    private static final long serialVersionUID = 1L;

    public CannotUpdateException() {
    }

    public CannotUpdateException(String message, Throwable cause) {
        super(message, cause);
    }

    public CannotUpdateException(String message) {
        super(message);
    }

    /**
     * Uses AppMessages.get on the cause's message, so a null cause throws NullPointerException.
     */
    public CannotUpdateException(Throwable cause) {
        super(AppMessages.get(cause.getMessage()), cause);
    }

}

/*
 * Checked exception with four constructors; only the cause-only form looks up its message through
 * AppMessages.
 */
package com.dorrotec.sync.api.exception;

import com.dorrotec.util.api.AppMessages;

public class UnkowWsDvIdSequeceException extends Exception {

    private static final long serialVersionUID = 1L;

    public UnkowWsDvIdSequeceException() {
        super();
    }

    public UnkowWsDvIdSequeceException(String message, Throwable cause) {
        super(message, cause);
    }

    public UnkowWsDvIdSequeceException(String message) {
        super(message);
    }

    /**
     * Runs the cause's message through AppMessages.get before storing it, so the cause must not be
     * null.
     */
    public UnkowWsDvIdSequeceException(Throwable cause) {
        super(AppMessages.get(cause.getMessage()), cause);
    }

}

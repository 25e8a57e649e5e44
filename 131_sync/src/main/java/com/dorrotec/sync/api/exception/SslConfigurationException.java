/*
 * Extends WSException for SSL configuration failures, passing message and cause straight to the
 * parent.
 */
package com.dorrotec.sync.api.exception;

import com.dorrotec.util.api.exception.WSException;

public class SslConfigurationException extends WSException {

    private static final long serialVersionUID = 1L;

    public SslConfigurationException() {
        super();   
    }

    public SslConfigurationException(String message) {
        super(message);
    }

    public SslConfigurationException(String message, Throwable throwable) {
        super(message, throwable);
    }

}

/*
 * Checked exception pairing a message with the Exception that caused it.
 */
package com.dorrotec.sync.api.exception;

public class JMXException extends Exception {

    private static final long serialVersionUID = 1L;

    public JMXException(String string, Exception e) {
        super(string, e);
    }


}

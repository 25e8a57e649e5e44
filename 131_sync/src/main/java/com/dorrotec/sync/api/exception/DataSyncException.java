/*
 * Checked exception for sync data failures, carrying only a message.
 */
package com.dorrotec.sync.api.exception;

public class DataSyncException extends Exception {

    private static final long serialVersionUID = 1L;

    public DataSyncException(String message) {
        super(message);
    }

}

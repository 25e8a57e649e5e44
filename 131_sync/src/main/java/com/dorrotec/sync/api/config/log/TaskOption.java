/*
 * Byte codes choosing update-only or send-and-update of database files.
 */
package com.dorrotec.sync.api.config.log;

public abstract class TaskOption {

    public static final byte TASK_UPDATE_ONLY_DATABASE_FILES = 1;
    public static final byte TASK_SEND_AND_UPDATE_DATABASE_FILES = 2;
}

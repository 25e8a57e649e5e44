/*
 * Two button outcomes that a confirmation dialog reports to its result handler.
 */
package com.dorrotec.android.updater.api;

public enum EButtonResult {
    OK,
    CANCEL
}

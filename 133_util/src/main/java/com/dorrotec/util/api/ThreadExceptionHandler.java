/*
 * Callback that receives a Runnable together with an Exception.
 */
package com.dorrotec.util.api;

public interface ThreadExceptionHandler {

    public void handleException(Runnable r, Exception e);

}

/*
 * Callback base whose success and error hooks do nothing unless overridden.
 */
package com.dorrotec.util.api;

public class WsOnExecute<T> {
    public void onExecute(T response) throws Exception {
        
    }

    public void onError(Throwable t) throws Exception {
        
    }
}

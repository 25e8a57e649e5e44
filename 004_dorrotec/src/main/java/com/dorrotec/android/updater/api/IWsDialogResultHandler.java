/*
 * Callback that receives which button the user pressed in a confirmation dialog.
 */
package com.dorrotec.android.updater.api;

public interface IWsDialogResultHandler {

    public void handle(EButtonResult result);
}

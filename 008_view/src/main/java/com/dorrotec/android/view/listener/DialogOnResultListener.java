/*
 * Holds no state: onResult passes the EButtonResult to onResultHandler and sends any Throwable it
 * raises to AndroidExceptionHandler instead of to the caller.
 */
package com.dorrotec.android.view.listener;

import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;

public abstract class DialogOnResultListener {

	public void onResult(EButtonResult result) {
		try {
			onResultHandler(result);
		} catch (Throwable exception) {
			AndroidExceptionHandler.handle(exception);
		}
	}

	public abstract void onResultHandler(EButtonResult result) throws Exception;

}

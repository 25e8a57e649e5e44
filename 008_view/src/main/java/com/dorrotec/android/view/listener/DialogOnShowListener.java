/*
 * Lets dialog show handling throw checked exceptions: onShow calls onShowHandler and passes any
 * Throwable to AndroidExceptionHandler rather than letting it escape the callback.
 */
package com.dorrotec.android.view.listener;

import android.content.DialogInterface;

import com.dorrotec.android.view.util.AndroidExceptionHandler;

public abstract class DialogOnShowListener implements DialogInterface.OnShowListener {

	@Override
	public void onShow(DialogInterface dialog) {
		try {
			onShowHandler(dialog);
		} catch (Throwable exception) {
			AndroidExceptionHandler.handle(exception);
		}
	}

	
	public abstract void onShowHandler(DialogInterface dialog) throws Exception;

}

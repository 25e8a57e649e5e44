/*
 * Lets dialog cancel handling throw checked exceptions: onCancel calls onCancelHandler and passes
 * any Throwable, errors included, to AndroidExceptionHandler rather than rethrowing it.
 */
package com.dorrotec.android.view.listener;

import android.content.DialogInterface;

import com.dorrotec.android.view.util.AndroidExceptionHandler;

public abstract class DialogOnCancelListener implements DialogInterface.OnCancelListener {

	@Override
	public void onCancel(DialogInterface dialog) {
		try {
			onCancelHandler(dialog);
		} catch (Throwable exception) {
			AndroidExceptionHandler.handle(exception);
		}
	}

	
	public abstract void onCancelHandler(DialogInterface dialog) throws Exception;

}

/*
 * Lets dialog dismiss handling throw checked exceptions: onDismiss calls onDismissHandler and
 * passes any Throwable to AndroidExceptionHandler rather than letting it escape the callback.
 */
package com.dorrotec.android.view.listener;

import android.content.DialogInterface;

import com.dorrotec.android.view.util.AndroidExceptionHandler;

public abstract class DialogOnDismissListener implements DialogInterface.OnDismissListener {

	@Override
	public void onDismiss(DialogInterface dialog) {
		try {
			onDismissHandler(dialog);
		} catch (Throwable exception) {
			AndroidExceptionHandler.handle(exception);
		}
	}

	
	public abstract void onDismissHandler(DialogInterface dialog) throws Exception;
		

}

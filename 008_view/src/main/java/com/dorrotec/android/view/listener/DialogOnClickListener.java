/*
 * Wraps dialog button clicks so that onClickHandler may throw. The which argument is forwarded
 * unchanged, and any Throwable goes to AndroidExceptionHandler instead of propagating.
 */
package com.dorrotec.android.view.listener;

import android.content.DialogInterface;

import com.dorrotec.android.view.util.AndroidExceptionHandler;

public abstract class DialogOnClickListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			onClickHandler(dialog, which);
		} catch (Throwable exception) {
			AndroidExceptionHandler.handle(exception);
		}
	}

	
	public abstract void onClickHandler(DialogInterface dialog, int which) throws Exception;

}

/*
 * Wraps multi-choice dialog item toggles so that onClickHandler may throw. The item index and its
 * new checked state are forwarded as given, and any Throwable goes to AndroidExceptionHandler.
 */
package com.dorrotec.android.view.listener;

import android.content.DialogInterface;

import com.dorrotec.android.view.util.AndroidExceptionHandler;

public abstract class DialogOnMultiChoiceClickListener implements DialogInterface.OnMultiChoiceClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which, boolean isChecked) {
		try {
			onClickHandler(dialog, which, isChecked);
		} catch (Throwable exception) {
			AndroidExceptionHandler.handle(exception);
		}
	}


	public abstract void onClickHandler(DialogInterface dialog, int which, boolean isChecked) throws Exception;

}

/*
 * Wraps dialog key events so that onKeyHandler may throw; any Throwable is passed to
 * AndroidExceptionHandler.
 */
package com.dorrotec.android.view.listener;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.dorrotec.android.view.util.AndroidExceptionHandler;

public abstract class DialogOnKeyListener implements DialogInterface.OnKeyListener {

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// This default is kept when the handler throws, so the dialog treats the key as not
		// consumed.
		boolean result = false;
		try {
			result = onKeyHandler(dialog, keyCode, event);
		} catch (Throwable exception) {
			AndroidExceptionHandler.handle(exception);
		}
		return result;
	}

	
	public abstract boolean onKeyHandler(DialogInterface dialog, int keyCode, KeyEvent event) throws Exception;

}

/*
 * Wraps View key events so that onKeyHandler may throw; any Throwable goes to
 * AndroidExceptionHandler.
 */
package com.dorrotec.android.view.listener;

import android.view.KeyEvent;
import android.view.View;

import com.dorrotec.android.view.util.AndroidExceptionHandler;

public abstract class OnKeyListener implements android.view.View.OnKeyListener {
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// This is left false on failure, so the key event is reported as not consumed.
		boolean result = false;
		try {
			result = onKeyHandler(v, keyCode, event);
		} catch (Throwable exception) {
			AndroidExceptionHandler.handle(exception);
		}
		return result;
	}
	

	public abstract boolean onKeyHandler(View v, int keyCode, KeyEvent event) throws Exception;
	
}

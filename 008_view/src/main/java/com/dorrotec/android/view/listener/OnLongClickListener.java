/*
 * Wraps View long clicks so that onLongClickHandler may throw; any Throwable goes to
 * AndroidExceptionHandler.
 */
package com.dorrotec.android.view.listener;

import android.view.View;

import com.dorrotec.android.view.util.AndroidExceptionHandler;

public abstract class OnLongClickListener implements android.view.View.OnLongClickListener {

	@Override
	public boolean onLongClick(View view) {
		// A false result on failure reports the long click as not consumed.
		boolean result = false;
		try {
			result = onLongClickHandler(view);
		} catch (Throwable exception) {
			AndroidExceptionHandler.handle(exception);
		}
		return result;
	}

	public abstract boolean onLongClickHandler(View view) throws Exception;
	
}

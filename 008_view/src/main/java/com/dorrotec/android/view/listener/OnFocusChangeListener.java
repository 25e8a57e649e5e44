/*
 * Wraps focus changes for the platform interface of the same name: onFocusChange forwards the view
 * and the hasFocus flag to onFocusChangeHandler and sends any Throwable to
 * AndroidExceptionHandler.
 */
package com.dorrotec.android.view.listener;

import android.view.View;

import com.dorrotec.android.view.util.AndroidExceptionHandler;

public abstract class OnFocusChangeListener implements android.view.View.OnFocusChangeListener {
	
	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		try {
			onFocusChangeHandler(view, hasFocus);
		} catch (Throwable exception) {
			AndroidExceptionHandler.handle(exception);
		}
	}
	

	public abstract void onFocusChangeHandler(View view, boolean hasFocus) throws Exception;

}

/*
 * Wraps View touch events so that onTouchHandler may throw; any Throwable goes to
 * AndroidExceptionHandler.
 */
package com.dorrotec.android.view.listener;

import android.view.MotionEvent;
import android.view.View;

import com.dorrotec.android.view.util.AndroidExceptionHandler;

public abstract class OnTouchListener implements android.view.View.OnTouchListener {

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// This stays false when the handler throws, so the touch event is reported as not
		// consumed.
		boolean result = false;
		try {
			result = onTouchHandler(view, event);
		} catch (Throwable exception) {
			AndroidExceptionHandler.handle(exception);
		}
		return result;
	}

	
	public abstract boolean onTouchHandler(View view, MotionEvent event) throws Exception;

}

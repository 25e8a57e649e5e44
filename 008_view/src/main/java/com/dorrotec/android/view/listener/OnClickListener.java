/*
 * Implements the platform View.OnClickListener, written fully qualified because it shares this
 * class's name. onClick runs onClickHandler and sends any Throwable to AndroidExceptionHandler.
 */
package com.dorrotec.android.view.listener;

import android.view.View;

import com.dorrotec.android.view.util.AndroidExceptionHandler;

public abstract class OnClickListener implements android.view.View.OnClickListener {

	@Override
	public void onClick(View view) {
		try {
			onClickHandler(view);
		} catch (Throwable exception) {
			AndroidExceptionHandler.handle(exception);
		}
	}
	

	public abstract void onClickHandler(View view) throws Exception;
}

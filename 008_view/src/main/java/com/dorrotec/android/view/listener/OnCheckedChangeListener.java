/*
 * Shares its simple name with the platform interface it implements, so that interface is written
 * fully qualified. onCheckedChanged forwards to onCheckedChangedHandler and hands any Throwable to
 * AndroidExceptionHandler.
 */
package com.dorrotec.android.view.listener;

import android.widget.CompoundButton;

import com.dorrotec.android.view.util.AndroidExceptionHandler;

public abstract class OnCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		try {
			onCheckedChangedHandler(buttonView, isChecked);
		} catch (Throwable exception) {
			AndroidExceptionHandler.handle(exception);
		}
	}
	

	public abstract void onCheckedChangedHandler(CompoundButton buttonView, boolean isChecked) throws Exception;
}

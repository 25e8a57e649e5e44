/*
 * Routes both AdapterView selection callbacks, item selected and nothing selected, to abstract
 * handlers that may throw. Each callback has its own try block, which hands any Throwable to
 * AndroidExceptionHandler.
 */
package com.dorrotec.android.view.listener;

import android.view.View;
import android.widget.AdapterView;

import com.dorrotec.android.view.util.AndroidExceptionHandler;

public abstract class AdapterOnItemSelectedListener implements AdapterView.OnItemSelectedListener {
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		try {
			onItemSelectedHandler(parent, view, position, id);
		} catch (Throwable exception) {
			AndroidExceptionHandler.handle(exception);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		try {
			onNothingSelectedHandler(parent);
		} catch (Throwable exception) {
			AndroidExceptionHandler.handle(exception);
		}
	}


	public abstract void onItemSelectedHandler(AdapterView<?> parent, View view, int position, long id) throws Exception;
	

	/**
	 * This must be implemented even when it is not needed, since onNothingSelected always calls
	 * it.
	 */
	public abstract void onNothingSelectedHandler(AdapterView<?> parent) throws Exception;
	

}

/*
 * Adapts AdapterView item clicks so that subclasses may throw checked exceptions. onItemClick
 * forwards every argument to onItemClickHandler and hands any Throwable it raises to
 * AndroidExceptionHandler instead of letting it reach the caller.
 */
package com.dorrotec.android.view.listener;

import android.view.View;
import android.widget.AdapterView;

import com.dorrotec.android.view.util.AndroidExceptionHandler;

public abstract class AdapterOnItemClickListener implements AdapterView.OnItemClickListener {
	
	@Override
	public void onItemClick(AdapterView<?> parent, final View view, final int position, final long id) {
		try {
			onItemClickHandler(parent, view, position, id);
		} catch (Throwable exception) {
			AndroidExceptionHandler.handle(exception);
		}
	}

	public abstract void onItemClickHandler(AdapterView<?> parent, View view, int position, long id) throws Exception;

}

/*
 * Wraps AdapterView long clicks so that the subclass handler may throw; any failure goes to
 * AndroidExceptionHandler.
 */
package com.dorrotec.android.view.listener;

import android.view.View;
import android.widget.AdapterView;

import com.dorrotec.android.view.util.AndroidExceptionHandler;

public abstract class AdapterOnItemLongClickListener implements AdapterView.OnItemLongClickListener {

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// This stays false when the handler throws, so a failed handler reports the long click as
		// not consumed.
		boolean result = false;
		try {
			result = onItemLongClickHandler(parent, view, position, id);
		} catch (Throwable exception) {
			AndroidExceptionHandler.handle(exception);
		}
		return result;
	}

	public abstract boolean onItemLongClickHandler(AdapterView<?> parent, View view, int position, long id)
			throws Exception;
		
}

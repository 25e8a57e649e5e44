/*
 * Wraps ExpandableListView child clicks so that onChildClickHandler may throw. Group and child
 * positions are forwarded unchanged, and any Throwable goes to AndroidExceptionHandler.
 */
package com.dorrotec.android.view.listener;

import android.view.View;
import android.widget.ExpandableListView;

import com.dorrotec.android.view.util.AndroidExceptionHandler;

public abstract class ExpandableListOnChildClickListener implements ExpandableListView.OnChildClickListener {
	
	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		// This is returned as false when the handler throws, so the child click counts as not
		// handled.
		boolean result = false;
		try {
			result = onChildClickHandler(parent, v, groupPosition, childPosition, id);
		} catch (Throwable exception) {
			AndroidExceptionHandler.handle(exception);
		}
		return result;
	}
	
	public abstract boolean onChildClickHandler(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)
			throws Exception;
		
}

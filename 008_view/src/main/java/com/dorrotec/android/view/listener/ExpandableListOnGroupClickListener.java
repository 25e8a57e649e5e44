/*
 * Wraps ExpandableListView group clicks so that onGroupClickHandler may throw; any Throwable goes
 * to AndroidExceptionHandler.
 */
package com.dorrotec.android.view.listener;

import android.view.View;
import android.widget.ExpandableListView;

import com.dorrotec.android.view.util.AndroidExceptionHandler;

public abstract class ExpandableListOnGroupClickListener implements ExpandableListView.OnGroupClickListener {

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		// This stays false if the handler throws. A false result lets the list run its default
		// group click handling, which expands or collapses the group.
		boolean result = false;
		try {
			result = onGroupClickHandler(parent, v, groupPosition, id);
		} catch (Throwable exception) {
			AndroidExceptionHandler.handle(exception);
		}
		return result;
	}

	public abstract boolean onGroupClickHandler(ExpandableListView parent, View v, int groupPosition, long id)
			throws Exception;

}

/*
 * Declares one method that exposes an activity's handler, typed only as Object.
 */
package com.dorrotec.android.api;

public interface IActivity {

	public Object getHandler();

}

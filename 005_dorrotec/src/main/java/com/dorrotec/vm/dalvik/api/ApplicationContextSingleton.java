/*
 * Holds one process-wide Android Context in a static field. The getter returns null until the
 * setter is called, and each set replaces the previous value.
 */
package com.dorrotec.vm.dalvik.api;

import android.content.Context;

public final class ApplicationContextSingleton {

	private static Context applicationcontext;
	
	private ApplicationContextSingleton() {
	}

	public static void setApplicationContext(Context context) {
		applicationcontext = context;
	}
	
	public static Context getApplicationContext() {
		return applicationcontext;
	}
}

/*
 * Keeps the last Context passed in one static field, and returns null before any call.
 */
package com.dorrotec.android.impl;

import android.content.Context;

public class WsApplicationAtual {

	private static Context applicationAtual;

	public static <T extends Context> void setApplicationAtual(T application) {
		applicationAtual = application;
	}

	public static Context getApplicationAtual() {
		return applicationAtual;
	}

}

/*
 * Keeps the last activity registered that also implements IActivity in one static field, and
 * returns null before any registration.
 */
package com.dorrotec.android.impl;

import android.app.Activity;

import com.dorrotec.android.api.IActivity;

public class ActivityAtualHolder {

	private static Activity activityAtual;

	public static <T extends Activity & IActivity> void setActivityAtual(T activity) {
		activityAtual = activity;
	}

	public static Activity getActivityAtual() {
		return activityAtual;
	}

}

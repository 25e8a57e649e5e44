/*
 * onStart sets and onFinish clears a running flag, which isRunning reports.
 */
package com.dorrotec.android.view.widget.tourguide;

public class TourGuideCallback {
	boolean isRunning = false;
	
	public void onStart() {
		isRunning = true;
	}

	public void onFinish() {
		isRunning = false;
	}
	
	public boolean isRunning() {
		return isRunning;
	}
	
}

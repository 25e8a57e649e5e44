/*
 * Callbacks for network transitions, one per state ConnectionChangeReceiver reports.
 */
package com.dorrotec.vm.dalvik.impl.service;

public interface IConnectionChangeListener {
	void connecting();
	void connected();
	void disconnecting();
	void disconnected();
}

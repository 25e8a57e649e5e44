/*
 * IService contract: executeTask gets an Activity and int result; getOrdem and executaAposLogin
 * expose per-task settings.
 */
package com.dorrotec.sim3g.android.api.service;

import android.app.Activity;

import com.dorrotec.osgi.api.services.IService;

public interface IAfterSyncTaskService extends IService {

	public void executeTask(Activity caller, int resultSync);
	
	public int getOrdem();
	
	public boolean executaAposLogin();
}

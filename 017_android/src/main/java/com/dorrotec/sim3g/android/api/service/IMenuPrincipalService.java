/*
 * Base IService contract for the IMenuPrincipal interfaces: execute acts on an ActionBarActivity
 * and getModule returns a Module.
 */
package com.dorrotec.sim3g.android.api.service;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.osgi.api.util.profile.Module;

public interface IMenuPrincipalService extends IService {
	
	void execute(ActionBarActivity activity);
	
	Module getModule();
	
}

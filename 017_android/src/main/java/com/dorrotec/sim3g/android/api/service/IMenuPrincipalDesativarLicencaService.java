/*
 * Extends IMenuPrincipalService, redeclaring execute and getModule, and adds the boolean query
 * isLicencaServiceActive for implementers.
 */
package com.dorrotec.sim3g.android.api.service;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.osgi.api.util.profile.Module;

public interface IMenuPrincipalDesativarLicencaService extends IMenuPrincipalService {
	
	void execute(ActionBarActivity activity);
	
	Module getModule();
	
	boolean isLicencaServiceActive();
}

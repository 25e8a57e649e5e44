/*
 * Registers the email integration service with the host's service manager when the bundle starts,
 * so other code can look it up by its interface, and reports the bundle as belonging to the core
 * module.
 */
package com.dorrotec.sim3g.email.integration;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.email.integration.outlook.service.EmailIntegrationService;
import com.dorrotec.sim3g.email.integration.outlook.service.IEmailIntegrationService;

public class Activator implements IBundleManager {

	// **********************************************************************************************************/
	// * [SETTERS/GETTERS] *
	// **********************************************************************************************************/
	@Override
	public Module getModule() {
		return Module.CORE;
	}

	// **********************************************************************************************************/
	// * [methods] *
	// **********************************************************************************************************/
	@Override
	public void inicializar(final BundleInfo bundleInfo, final IServiceManager serviceManager) throws Exception {
		// One EmailIntegrationService instance is created here, and its token and login flags live
		// in that object's fields rather than per call.
		serviceManager.registerService(IEmailIntegrationService.class, new EmailIntegrationService());
	}

}

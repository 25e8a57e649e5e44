/*
 * Creates a new DashboardBIFacade on each call, so every caller gets its own grid state,
 * remembered default and staged icon.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboard.facade.bi;

import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.facade.bi.IDashboardBIFacade;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.facade.bi.IDashboardBIFacadeFactory;

public class DashboardBIFacadeFactory implements IDashboardBIFacadeFactory {

	public IDashboardBIFacade create() throws Exception {
		return new DashboardBIFacade();
	}
	
}

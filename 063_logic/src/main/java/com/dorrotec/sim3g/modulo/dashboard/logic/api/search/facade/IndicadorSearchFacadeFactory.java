/*
 * Creates a new search facade on each call, so every caller gets its own listener and result
 * state.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.search.facade;

import com.dorrotec.sim3g.modulo.dashboard.api.search.facade.IIndicadorSearchFacade;
import com.dorrotec.sim3g.modulo.dashboard.api.search.facade.IIndicadorSearchFacadeFactory;

public class IndicadorSearchFacadeFactory implements IIndicadorSearchFacadeFactory {

	@Override
	public IIndicadorSearchFacade create() throws Exception {
		return new IndicadorSearchFacade();
	}
	
}

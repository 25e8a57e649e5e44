/*
 * Supplies the culture facade through its factory interface; each create() call returns a new
 * CulturaFacade.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.facade.cultura;

import com.dorrotec.sim3g.modulo.agricolav2.api.facade.cultura.ICulturaFacade;
import com.dorrotec.sim3g.modulo.agricolav2.api.facade.cultura.ICulturaFacadeFactory;

public class CulturaFacadeFactory implements ICulturaFacadeFactory{

	@Override
	public ICulturaFacade create() throws Exception {
		return new CulturaFacade();
	}

}

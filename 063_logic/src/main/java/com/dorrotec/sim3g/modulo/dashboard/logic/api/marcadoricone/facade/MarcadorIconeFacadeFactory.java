/*
 * Builds a new MarcadorIconeFacade on every call, so each caller gets its own grid state and
 * listener delegator.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.marcadoricone.facade;

import com.dorrotec.sim3g.modulo.dashboard.api.marcadoricone.facade.IMarcadorIconeFacade;
import com.dorrotec.sim3g.modulo.dashboard.api.marcadoricone.facade.IMarcadorIconeFacadeFactory;

public class MarcadorIconeFacadeFactory implements IMarcadorIconeFacadeFactory{

	public IMarcadorIconeFacade createNew() {
		return new MarcadorIconeFacade();
	}

}

/*
 * Service factory in which each call to novo builds a fresh FinanceiroFacade, so callers never
 * share an instance.
 */
package com.dorrotec.sim3g.modulo.financeiro.logic.api.facade;

import com.dorrotec.sim3g.modulo.financeiro.api.facade.IFinanceiroFacade;
import com.dorrotec.sim3g.modulo.financeiro.api.facade.IFinanceiroFacadeFactory;

public class FinanceiroFacadeFactory implements IFinanceiroFacadeFactory {

	@Override
	public IFinanceiroFacade novo() throws Exception {
		return new FinanceiroFacade();
	}

}

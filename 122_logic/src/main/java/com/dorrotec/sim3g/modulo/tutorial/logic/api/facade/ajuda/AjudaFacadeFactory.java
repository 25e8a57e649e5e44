/*
 * Builds a new AjudaFacade for each call, which also replaces the shared locale with the given
 * one.
 */
package com.dorrotec.sim3g.modulo.tutorial.logic.api.facade.ajuda;

import com.dorrotec.sim3g.modulo.tutorial.api.facade.ajuda.IAjudaFacade;
import com.dorrotec.sim3g.modulo.tutorial.api.facade.ajuda.IAjudaFacadeFactory;

public class AjudaFacadeFactory implements IAjudaFacadeFactory {

	@Override
	public IAjudaFacade create(String locale) {
		return new AjudaFacade(locale);
	}

}

/*
 * Creates ParceiroBancoFacade instances for ParceiroBancoFacadeFactory. create does not read the
 * stored factory, so each call returns a new facade with its own grid state.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.parceirobanco.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.parceirobanco.facade.IParceiroBancoFacade;
import com.dorrotec.util.api.exception.WSException;

public class ParceiroBancoFacadeBuilder {

	private ParceiroBancoFacadeFactory facadeFactory;


	public ParceiroBancoFacadeBuilder(ParceiroBancoFacadeFactory facadeFactory) throws WSException {
		this.facadeFactory = facadeFactory;
	}

	public IParceiroBancoFacade create() throws WSException {
		return new ParceiroBancoFacade();
	}
}

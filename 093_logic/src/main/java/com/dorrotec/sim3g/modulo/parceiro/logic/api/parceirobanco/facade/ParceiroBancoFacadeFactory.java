/*
 * Implements the facade factory interface by wrapping itself in a ParceiroBancoFacadeBuilder and
 * returning a new facade on every createNew call.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.parceirobanco.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.parceirobanco.facade.IParceiroBancoFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirobanco.facade.IParceiroBancoFacadeFactory;
import com.dorrotec.util.api.exception.WSException;

public class ParceiroBancoFacadeFactory implements IParceiroBancoFacadeFactory {

	public IParceiroBancoFacade createNew() throws WSException {
		return new ParceiroBancoFacadeBuilder(this).create();
	}
}

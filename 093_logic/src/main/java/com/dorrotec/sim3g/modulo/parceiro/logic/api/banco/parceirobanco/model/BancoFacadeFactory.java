/*
 * Creates bank facades on request, passing the given id and user value straight to the BancoFacade
 * constructor with no other setup.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.model;

import com.dorrotec.sim3g.modulo.parceiro.api.banco.IBancoFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.banco.IBancoFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.BancoFacade;

public class BancoFacadeFactory implements IBancoFacadeFactory {

	public IBancoFacade create( long id, long usuario ) {
		return new BancoFacade( id, usuario);
	}

	
}

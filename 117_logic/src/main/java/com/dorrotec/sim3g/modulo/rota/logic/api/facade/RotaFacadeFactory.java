/*
 * Creates route facades. novo returns a bare instance, while create builds one for a route and a
 * user and wraps it in an access-control observer exposed as IRotaFacade.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.facade;

import com.dorrotec.sim3g.modulo.rota.api.facade.IRotaFacade;
import com.dorrotec.sim3g.modulo.rota.api.facade.IRotaFacadeFactory;
import com.dorrotec.util.api.helper.ControleAcessoObserver;

public class RotaFacadeFactory implements IRotaFacadeFactory {

	@Override
	public IRotaFacade novo() {
		return new RotaFacade();
	}

	@Override
	public IRotaFacade create(long idRota,long idUsuario) {
		IRotaFacade facade = ControleAcessoObserver.criarObservador( new RotaFacade( idRota,idUsuario ), IRotaFacade.class );
		return facade;
	}
	
}

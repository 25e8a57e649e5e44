/*
 * Creates a DescontoFacade for the given discount id and user id.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.desconto.facade;

import com.dorrotec.sim3g.modulo.pedido.api.desconto.facade.IDescontoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.desconto.facade.IDescontoFacadeFactory;

public class DescontoFacadeFactory implements IDescontoFacadeFactory{

	@Override
	public IDescontoFacade create(long idDesconto, long idUsuario) {
		return new DescontoFacade(idDesconto, idUsuario);
	}

}

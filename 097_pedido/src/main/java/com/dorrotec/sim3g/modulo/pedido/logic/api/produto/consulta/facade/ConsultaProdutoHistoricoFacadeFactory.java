/*
 * Supplies the history facade: each call to novo returns a fresh instance, with its own listener
 * delegator and its own initial-data object, through the protected constructor.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.produto.consulta.facade;

import com.dorrotec.sim3g.modulo.pedido.api.produto.facade.IConsultaProdutoHistoricoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.produto.facade.IConsultaProdutoHistoricoFacadeFactory;

public class ConsultaProdutoHistoricoFacadeFactory implements IConsultaProdutoHistoricoFacadeFactory {

	@Override
	public IConsultaProdutoHistoricoFacade novo() throws Exception {
		return new ConsultaProdutoHistoricoFacade();
	}
	
}

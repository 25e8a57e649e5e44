/*
 * Creates a consultation facade bound to the given user id, a new instance on each call.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.consulta.pedido;

import com.dorrotec.sim3g.cliente.cda.consulta.pedido.api.facade.ICdaConsultaPedidoFacade;
import com.dorrotec.sim3g.cliente.cda.consulta.pedido.api.facade.ICdaConsultaPedidoFacadeFactory;

public class CdaConsultaPedidoFacadeFactory implements ICdaConsultaPedidoFacadeFactory {

	public ICdaConsultaPedidoFacade create (final long idUsuario) {
		return new CdaConsultaPedidoFacade ( idUsuario );
	}

}

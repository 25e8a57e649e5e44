/*
 * Creates a PedidoBloqueioFacade from primitive branch, client and location ids by wrapping each
 * id in an Identity.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.bloqueio.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.pedido.api.pedidobloqueio.facade.IPedidoBloqueioFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedidobloqueio.facade.IPedidoBloqueioFacadeFactory;

public class PedidoBloqueioFacadeFactory implements IPedidoBloqueioFacadeFactory{

	public IPedidoBloqueioFacade create(long idFilial, long idCliente, long idLocal) throws Exception {
		// Primitive long parameters mean callers cannot pass null here, unlike the facade
		// constructor, which takes Identity objects.
		Identity<FilialEntity> filial = Identity.createFrom(idFilial);
		Identity<ClienteEntity> cliente = Identity.createFrom(idCliente);
		Identity<LocalAggregate> local = Identity.createFrom(idLocal);
	
		return new PedidoBloqueioFacade(filial, cliente, local);
	}

}

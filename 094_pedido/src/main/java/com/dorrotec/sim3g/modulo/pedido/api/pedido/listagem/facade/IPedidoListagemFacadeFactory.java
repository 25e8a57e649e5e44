/*
 * Service returning an IPedidoListagemFacade for a poId, optionally together with a milestoneId.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedido.listagem.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IPedidoListagemFacadeFactory extends IService {

	public abstract IPedidoListagemFacade create(long poId);

	public IPedidoListagemFacade create(long poId, long milestoneId);
}

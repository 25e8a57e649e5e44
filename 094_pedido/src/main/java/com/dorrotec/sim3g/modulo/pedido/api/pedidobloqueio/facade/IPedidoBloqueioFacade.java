/*
 * Facade for blocks on an order: it supplies the initial SemaforoTO, a BloqueioResumoTO summary,
 * and a delegator for IPedidoBloqueioFacadeListener events. Both data methods may throw.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidobloqueio.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.to.BloqueioResumoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.SemaforoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IPedidoBloqueioFacade {

	public EventDelegatorFactory.IEventDelegator<IPedidoBloqueioFacadeListener> getEventDelegator();
	
	public SemaforoTO getDadosIniciaisPedidoBloqueioTO() throws Exception;
	
	public BloqueioResumoTO getBloqueioResumoTO() throws Exception;
	
}

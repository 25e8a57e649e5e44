/*
 * Listener type for IPedidoBloqueioFacade events; it declares no methods, so implementers have
 * nothing to handle.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidobloqueio.facade;

public interface IPedidoBloqueioFacadeListener {

}

/*
 * Marker listener with no callbacks. IControleFlexFacade uses it as the type of its order-side
 * event delegator.
 */
package com.dorrotec.sim3g.modulo.pedido.api.flex.facade;

public interface IControleFlexPedidoFacadeListener {

}

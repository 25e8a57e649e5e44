/*
 * Factory for IPedidoImpostoFacade. Unlike the other facade factories, it does not extend IService
 * and declares no checked exception.
 */
package com.dorrotec.sim3g.modulo.pedido.api.facade.imposto;

public interface IPedidoImpostoFacadeFactory {
	
	IPedidoImpostoFacade create();

}

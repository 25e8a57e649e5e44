/*
 * Carries an IPedidoParcelaFacade. The constructor sets it and the setter can later replace it, so
 * getFacade returns whichever was set last.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidoparcela.to;

import com.dorrotec.sim3g.modulo.pedido.api.pedidoparcela.facade.IPedidoParcelaFacade;

public class ParametrosTelaPedidoParcelaTO {

	private IPedidoParcelaFacade facade;
	
	public ParametrosTelaPedidoParcelaTO(IPedidoParcelaFacade controller){
		this.facade = controller;
	}
	
	public void setFacade(IPedidoParcelaFacade facade) {
		this.facade = facade;
	}

	public IPedidoParcelaFacade getFacade() {
		return facade;
	}


}

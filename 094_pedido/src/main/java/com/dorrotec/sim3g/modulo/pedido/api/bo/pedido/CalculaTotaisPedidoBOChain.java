/*
 * Registers the product and item counting step, then the order value totals step, in that order.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.ACommandChain;

public class CalculaTotaisPedidoBOChain extends ACommandChain {
	
	protected void prepare() {
		
		this.add(new CalculaTotalProdutosItensBO());
		this.add(new CalculaValorTotalPedidoBO());
	}
	
}

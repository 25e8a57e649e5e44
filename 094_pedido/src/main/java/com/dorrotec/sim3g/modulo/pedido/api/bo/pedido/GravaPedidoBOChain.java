/*
 * Runs ValidaPedidoComItensBO and then GravaPedidoBO, in that order, on the same context.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.ACommandChain;

public class GravaPedidoBOChain extends ACommandChain {

    protected void prepare() {
    	add(new ValidaPedidoComItensBO());
    	add(new GravaPedidoBO());
    }
}

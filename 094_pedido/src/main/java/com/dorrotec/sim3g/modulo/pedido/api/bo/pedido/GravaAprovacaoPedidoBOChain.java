/*
 * Chains an order lookup by class and id, the situation-type lookup and the approval save. The
 * save reads PEDIDO and TIPOSITUACAOPEDIDO from the shared context, so this order of steps
 * matters.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadePorClasseEIdBO;
import com.dorrotec.sim3g.entity.api.model.Pedido;

public class GravaAprovacaoPedidoBOChain extends ACommandChain{
	
	protected void prepare() {
		add(new BuscaEntidadePorClasseEIdBO(null, Pedido.class));
		add(new BuscaTipoSituacaoPedidoPorSiglaBO());
		add(new GravaAprovacaoPedidoBO());
	}

}

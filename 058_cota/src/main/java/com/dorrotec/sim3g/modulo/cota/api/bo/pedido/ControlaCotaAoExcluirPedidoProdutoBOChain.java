/*
 * Command chain for deleting an order item: it first returns the item's quantity to its user
 * quota, then persists the updated control.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo.pedido;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.sim3g.modulo.pedido.api.service.bo.pedido.pedidoproduto.IControlaCotaAoExcluirPedidoProdutoBOService;

public class ControlaCotaAoExcluirPedidoProdutoBOChain extends ACommandChain implements
		IControlaCotaAoExcluirPedidoProdutoBOService {
	
	protected void prepare() {
		add(new CalculaCotaPorPedidoProdutoQtdeBO());
		add(new AtualizaEGravaControleCotaUsuarioBO());
	}
}

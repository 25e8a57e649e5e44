/*
 * Chain for saving an order item. It loads the previously persisted quantity, runs the supplied
 * command, computes new quota amounts from the old and new quantity, then persists the control.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo.pedido;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.pedidoproduto.BuscaPedidoProdutoQuantidadePersistidaBO;

//CHAIN de comandos para controle de cotas na gravação de PedidoProduto
public class ControleCotaGravacaoPedidoProdutoBOChain extends ACommandChain {
	private ICommand bo;
	
	public ControleCotaGravacaoPedidoProdutoBOChain(ICommand bo) {
		this.bo = bo;
		_prepare();
	}
	
	private void _prepare() {
		add(new BuscaPedidoProdutoQuantidadePersistidaBO());
		add(bo);		
		add(new CalculaCotaPorPedidoProdutoQtdeEQtdeAnteriorBO());
		add(new AtualizaEGravaControleCotaUsuarioBO());
	}

	protected void prepare() {}

}

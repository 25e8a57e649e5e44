package com.dorrotec.sim3g.modulo.cota.api.bo.pedido;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.ICommand;

// CHAIN de comandos para controle de cotas na remoção de PedidoProduto
public class ControleCotaRemocaoPedidoProdutoBOChain extends ACommandChain {
	private ICommand bo;
	
	public ControleCotaRemocaoPedidoProdutoBOChain(ICommand bo) {
		this.bo = bo;
		_prepare();
	}
	
	/**
	 * bo runs first. Then the item's whole quantity is returned to the quota and persisted.
	 */
	private void _prepare() {
		add(bo);		
		add(new CalculaCotaPorPedidoProdutoQtdeBO());
		add(new AtualizaEGravaControleCotaUsuarioBO());
	}

	protected void prepare() {}

}

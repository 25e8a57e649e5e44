package com.dorrotec.sim3g.modulo.cota.api.bo.pedido;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.ICommand;

//CHAIN de comandos para controle de cotas na validação de PedidoProduto
public class ControleCotaValidacaoPedidoProdutoBOChain extends ACommandChain {
	private ICommand bo;
	
	public ControleCotaValidacaoPedidoProdutoBOChain(ICommand bo) {
		this.bo = bo;
		_prepare();
	}
	
	private void _prepare() {
		// bo runs before the check, which throws when the quota is not enough.
		add(bo);
		add(new ValidaCotaParaPedidoProdutoBO());
	}

	protected void prepare() {}
}

/*
 * Supplies the quota command chains for saving, removing and validating order items, each wrapped
 * around the command passed to the constructor.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo.pedido;

import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.modulo.cota.impl.controle.TipoControle;
import com.dorrotec.sim3g.modulo.cota.impl.controle.TipoControleFactory;

/**
 * Factory da ControleCota.
 */
public class ControleCotaFactory extends TipoControleFactory {
	
	public ControleCotaFactory(TipoControle tc, ICommand bo){
		super(tc, bo);
	}
	
	/**
	 * Each call builds a new chain around the inherited bo field.
	 */
	protected ICommand criaControleGravacao() {
		return new ControleCotaGravacaoPedidoProdutoBOChain(bo);
	}

	protected ICommand criaControleRemocao() {
		return new ControleCotaRemocaoPedidoProdutoBOChain(bo);
	}

	protected ICommand criaControleValidacao() {
		return new ControleCotaValidacaoPedidoProdutoBOChain(bo);
	}

}

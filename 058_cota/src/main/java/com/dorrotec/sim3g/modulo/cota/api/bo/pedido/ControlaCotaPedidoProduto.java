/*
 * Applies quota control to an order item only when its product has the quota flag set to 1. The
 * command to run comes from a ControleCotaFactory built with the same control type and command.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.modulo.cota.impl.controle.ControlaPedidoProduto;
import com.dorrotec.sim3g.modulo.cota.impl.controle.TipoControle;
import com.dorrotec.sim3g.modulo.cota.impl.controle.TipoControleFactory;

/**
 * Classe responsavel pelo controle de cotas de PedidoProduto.
 */
public class ControlaCotaPedidoProduto extends ControlaPedidoProduto{
	
	private TipoControleFactory factory = null;

	public ControlaCotaPedidoProduto(TipoControle tc, ICommand bo) {
		super(tc, bo);
		factory = new ControleCotaFactory(tc, bo);
	}

	/**
	 * Returns false for an item with no product instead of dereferencing it.
	 */
	protected boolean valida(Context contexto) {
		PedidoProduto pp = (PedidoProduto)contexto.get("PEDIDOPRODUTO");
		return pp.getProduto() != null && pp.getProduto().getIdnUtilizaCota() == 1;
	}

	protected ICommand criaControle() {
		return factory.criaControle();
	}
}

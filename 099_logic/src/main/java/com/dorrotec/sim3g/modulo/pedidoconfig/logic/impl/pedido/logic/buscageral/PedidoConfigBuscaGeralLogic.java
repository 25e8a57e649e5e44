/*
 * Adapts the minimum-order-value lookup to the general lookup interface. It builds one
 * PedidoConfigValorMinimoPedidoLogic at construction and forwards every call to it. The header
 * logic, delivery logic and BuscarConfigPedidoVO given to the constructor are handed straight to
 * that delegate, and this class keeps no other state.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.buscageral;

import com.dorrotec.sim3g.entity.api.model.ValorMinimoPedido;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.valorminimopedido.IPedidoConfigValorMinimoPedidoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.valorminimopedido.PedidoConfigValorMinimoPedidoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.entrega.IPedidoConfigEntregaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.repository.BuscarConfigPedidoVO;

import java.util.List;
import java.util.Set;

public class PedidoConfigBuscaGeralLogic implements IPedidoConfigBuscaGeralLogic {

	/**
	 * Assigned only in the constructor, so every query made through this instance goes to the same
	 * delegate.
	 */
	private IPedidoConfigValorMinimoPedidoLogic buscaValorMinimoPedido;

	public PedidoConfigBuscaGeralLogic(IPedidoConfigCabecalhoLogic cabecalhoLogic, IPedidoConfigEntregaLogic entregaLogic, BuscarConfigPedidoVO buscarConfigPedidoVO) {

		this.buscaValorMinimoPedido = new PedidoConfigValorMinimoPedidoLogic(cabecalhoLogic, entregaLogic, buscarConfigPedidoVO);
	}

	@Override
	public List<ValorMinimoPedido> buscarValorMinimoPedidoList(Set<Long> idProdutos) {

		// Passes the product id set through unchanged, so what happens on an empty or null set is
		// decided by the delegate alone.
		return buscaValorMinimoPedido.buscarValorMinimoPedidoList(idProdutos);
	}
}

/*
 * Callbacks that the facade's event delegator is typed to. Two pass a single unit code, two pass
 * ComboTO option lists, and one passes a whole PedidoComplementoTO.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidocomplemento.facade;

import com.dorrotec.sim3g.modulo.pedido.api.pedidocomplemento.to.PedidoComplementoTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IPedidoComplementoFacadeListener  {
	public void atualizaUnidadeFaturamento(String codUnidadeFaturamento);

	public void atualizaUnidadeRetirada(String codUnidadeRetirada);

	public void atualizaUnidadeRetiradaList(List<ComboTO> unidadeRetiradaList);

	public void atualizaUnidadeFaturamentoList(List<ComboTO> unidadeFaturamentoList);

	public void atualizaPedidoComplemento(PedidoComplementoTO pedidoComplemento);
}

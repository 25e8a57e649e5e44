/*
 * Callbacks typed to the facade's event delegator: one takes a single DescontoTO, two take lists,
 * and one takes no argument.
 */
package com.dorrotec.sim3g.modulo.pedido.api.desconto.facade;

import com.dorrotec.sim3g.modulo.pedido.api.desconto.to.DescontoTO;

import java.util.List;

public interface IDescontoListener {

	public void atualizaItem(DescontoTO desconto);

	public void atualizarDescontoList(List<DescontoTO> descontoList);

	public void atualizarDesconto(List<DescontoTO> descontoList);

	public void atualizarSglTipoDesconto();
}

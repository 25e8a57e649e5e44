/*
 * Declares the credit-limit search: whether it is active, which screen keys its level filters
 * touch, and the search returning LimiteCredito rows.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.limitecredito;

import com.dorrotec.sim3g.entity.api.model.LimiteCredito;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EAtualizarTela;

import java.util.List;
import java.util.Set;

public interface IPedidoConfigLimiteCreditoLogic
{
	public boolean isAtivo();

	public Set<EAtualizarTela> getFiltrosNiveis();

	public List<LimiteCredito> buscarLimiteCreditoList();
}

/*
 * Discount-type field contract. It adds a method that returns the matching TipoDesconto entities
 * themselves rather than combo entries.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipodesconto;

import com.dorrotec.sim3g.entity.api.model.TipoDesconto;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigBusca;

import java.util.List;

public interface IPedidoConfigTipoDescontoLogic extends IPedidoConfigBusca {

	List<TipoDesconto> buscarTipoDescontoList();

}

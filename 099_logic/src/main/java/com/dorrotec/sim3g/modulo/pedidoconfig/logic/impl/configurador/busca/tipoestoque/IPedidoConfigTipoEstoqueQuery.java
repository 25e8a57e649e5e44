/*
 * Member-less extension of IPedidoConfigQuery, which lets the stock-type query be looked up in
 * ServiceManager by its own type.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipoestoque;

import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigQuery;

public interface IPedidoConfigTipoEstoqueQuery extends IPedidoConfigQuery {

}

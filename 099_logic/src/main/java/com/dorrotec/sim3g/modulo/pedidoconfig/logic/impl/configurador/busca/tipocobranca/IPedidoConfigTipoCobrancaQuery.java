/*
 * Marker interface that gives the charge-type query its own key for service lookup.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipocobranca;

import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigQuery;

public interface IPedidoConfigTipoCobrancaQuery extends IPedidoConfigQuery {

}

/*
 * Declares the service that builds the discount query for one search level from the filter, header
 * logic and product ids; the discount logic treats a null result as "no query for this level" and
 * skips it.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.desconto;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;

import java.util.Set;

public interface IPedidoConfigDescontoQuery extends IService {
  QueryBuilder<?> getQueryList(IConfigPedidoFiltroBuscaVO filtroVO, IPedidoConfigCabecalhoLogic cabecalhoLogic, Set<Long> idProdutos, boolean filtrarProduto, long filtro);
}

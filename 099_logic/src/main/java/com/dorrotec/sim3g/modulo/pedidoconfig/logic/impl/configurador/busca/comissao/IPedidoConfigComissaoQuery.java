/*
 * Declares a service that builds commission queries from a filter view and the order header,
 * taking product ids, a flag that splits the search by level and the level number. It also returns
 * a set of EAtualizarTela values derived from a filter view.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.comissao;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EAtualizarTela;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;

import java.util.Set;

public interface IPedidoConfigComissaoQuery extends IService{

	/**
	 * PedidoConfigComissaoLogic calls this with level 0 and false when the filter has no levels,
	 * and with each level and true otherwise; it treats a null return as no query for that level.
	 */
	public QueryBuilder<?> getQueryList(final Set<Long> idProdutos, final IConfigPedidoFiltroBuscaVO filtroVO, final IPedidoConfigCabecalhoLogic cabecalho, boolean separarNiveis, final long nivel);

	public QueryBuilder<?> getQueryPadrao(final Set<Long> idProdutos, final IConfigPedidoFiltroBuscaVO filtroVO, final IPedidoConfigCabecalhoLogic cabecalho, boolean separarNiveis, final long nivel);

	public Set<EAtualizarTela> getFiltrosNiveis(final IConfigPedidoFiltroBuscaVO filtroVO);
}

/*
 * Service contract for building the ProdutoEmbalagem query; it extends IService so that
 * PedidoConfigProdutoEmbalagemLogic can look it up through ServiceManager.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.produtoembalagem;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;

import java.util.Set;

public interface IPedidoConfigProdutoEmbalagemQuery extends IService {

	/**
	 * The result may be null; PedidoConfigProdutoEmbalagemLogic treats null as "skip this search"
	 * for the plain search and for each level.
	 */
	public QueryBuilder<?> getQueryList(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, Set<Long> idProdutos, boolean buscaPorNivel, long ordemNivel);

}

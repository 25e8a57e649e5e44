/*
 * Declares lookups of TabelaPrecoProduto records for a set of product ids, returned either as a
 * flat list or grouped into maps keyed by a Long, plus access to the search filter that drives
 * them.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tabelaprecoproduto;

import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface IPedidoConfigTabelaPrecoProdutoLogic {

	List<TabelaPrecoProduto> buscarTabelaPrecoProdutoList(Set<Long> idProdutos);

	Map<Long, List<TabelaPrecoProduto>> buscarTabelaPrecoProdutoMap(Set<Long> idProdutos);

	/**
	 * In the implementation shown, the map key is the search level, or 0 when no levels are
	 * configured.
	 */
	Map<Long, List<TabelaPrecoProduto>> buscarTabelaPrecoProdutoNiveisMap(Set<Long> idProdutos);

	List<TabelaPrecoProduto> buscarTabelaPrecoProdutoPorProdutoList(Set<Long> idProdutos);

	Map<Long, List<TabelaPrecoProduto>> buscarTabelaPrecoProdutoPorProdutoMap(Set<Long> idProdutos);

	IConfigPedidoFiltroBuscaVO getFiltroBusca();

}

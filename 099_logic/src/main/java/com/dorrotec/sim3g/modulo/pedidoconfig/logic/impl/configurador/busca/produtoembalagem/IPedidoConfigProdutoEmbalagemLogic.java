/*
 * Contract for checking whether the packaging filters include a product filter, and for loading
 * ProdutoEmbalagem rows for a set of product ids.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.produtoembalagem;

import com.dorrotec.sim3g.entity.api.model.ProdutoEmbalagem;

import java.util.List;
import java.util.Set;

public interface IPedidoConfigProdutoEmbalagemLogic {

	boolean hasBuscaPorProduto();

	List<ProdutoEmbalagem> buscarProdutoEmbalagemPorProdutoList(Set<Long> idProdutos);

}

/*
 * Service that gives the products of one order, chosen by its long id, as a QueryBuilder rather
 * than as rows.
 */
package com.dorrotec.sim3g.modulo.produto.api.service;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.osgi.api.services.IService;

public interface IBuscaProdutosPedidoService extends IService {

	QueryBuilder<? extends QueryBuilder> getQueryProdutosDoPedido( long idPedido ) throws Exception;
}

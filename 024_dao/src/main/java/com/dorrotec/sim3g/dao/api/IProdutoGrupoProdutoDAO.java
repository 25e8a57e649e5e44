/*
 * Declares reads of a ProdutoGrupoProduto link's group id and product id, each a primitive long
 * that cannot be null.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrupoProduto;

public interface IProdutoGrupoProdutoDAO extends IDAO {

	public long getIdGrupoProduto(ProdutoGrupoProduto produtoGrupoProduto);

	public long getIdProduto(ProdutoGrupoProduto produtoGrupoProduto);

}

/*
 * Declares reads of the product id and the similar id from a ProdutoSimilar, each as a primitive
 * long.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.ProdutoSimilar;

public interface IProdutoSimilarDAO extends IDAO {

	public long getIdProduto(ProdutoSimilar similar);

	public long getIdSimilar(ProdutoSimilar similar);

}

/*
 * Adds one lookup that returns the product id, as a primitive long, for an ImpostoProdutoUF.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.ImpostoProdutoUF;

public interface IImpostoProdutoUFDAO extends IDAO {
	public long getIdProduto(ImpostoProdutoUF item);
}

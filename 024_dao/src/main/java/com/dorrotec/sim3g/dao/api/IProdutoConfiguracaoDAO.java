/*
 * Declares a single read of a ProdutoConfiguracao's product id, as a primitive long that can never
 * be null.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfiguracao;

public interface IProdutoConfiguracaoDAO extends IDAO {

	public long getIdProduto(ProdutoConfiguracao produtoConfiguracao);

}

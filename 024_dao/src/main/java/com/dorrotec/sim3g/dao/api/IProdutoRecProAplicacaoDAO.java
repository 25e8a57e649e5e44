/*
 * Declares reads of a ProdutoRecProAplicacao's aplicacao id and ProdutoRecomendado id, both as
 * primitive long.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecProAplicacao;

public interface IProdutoRecProAplicacaoDAO extends IDAO {

	public long getIdProdutoAplicacao(ProdutoRecProAplicacao produtoRecProAplicacao);

	public long getIdProdutoRecomendado(ProdutoRecProAplicacao produtoRecProAplicacao);

}
